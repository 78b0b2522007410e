/*
 * Routes several listener callbacks from the AI home screen through one class, and the mode passed
 * at construction picks what onPositive and onTimeout do. Incoming PCM audio is split into
 * requests of at most 320 bytes. Each request is written to the engine through the activity's
 * AiHandle and followed by a read on the same handle. In mode 4 a positive dialog action opens the
 * QR scan screen behind a camera permission check. In every mode a timeout asks the activity to
 * rerun its auth check when the connection check fails, and the remaining callbacks do nothing.
 */
package app.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import app.audio.AudioRecordListener;
import app.audio.FeatureLogger;
import app.callback.CallbackDispatcher;
import com.garnelix.audio.R;
import com.iflytek.aikit.core.AiAudio;
import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.iflytek.aikit.core.AiStatus;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.QRCodeScanActivity;
import dialog.DialogActionListener;

import java.util.Arrays;

public final class AIHomeCallback implements ConnectionCallback, AudioRecordListener, DialogActionListener, PlaybackEvents {
    /**
     * Selects the branch taken by onPositive and onTimeout; onData ignores it.
     */
    public final int mode;
    public final AIHomeActivity activity;

    public AIHomeCallback(AIHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onData(int frameType, byte[] pcmData) {
        if (pcmData.length != 0) {
            AIHomeActivity homeActivity = this.activity;
            AiHandle handle = homeActivity.aiHandle;
            // Empty buffers and a missing handle send nothing, and the handle is read once, so
            // every chunk of one buffer goes to the same handle.
            if (pcmData.length != 0 && handle != null) {
                int dataLength = pcmData.length;
                int chunkIndex = 0;
                // Feeds the audio to the engine in chunks of at most 320 bytes
                while (dataLength > 0) {
                    int chunkSize = 320;
                    if (dataLength <= 320) {
                        chunkSize = dataLength;
                    }
                    dataLength -= chunkSize;
                    // The offset comes from the chunk count, which holds because every chunk
                    // before the last is exactly 320 bytes; for 700 bytes the slices are 0-320,
                    // 320-640 and 640-700.
                    int offset = chunkIndex * 320;
                    byte[] subBytes = Arrays.copyOfRange(pcmData, offset, chunkSize + offset);
                    AiRequest.Builder builder = AiRequest.builder();
                    AiStatus status = AiStatus.CONTINUE;
                    // The first chunk is always BEGIN, the final chunk is END and the chunks
                    // between are CONTINUE, so 700 bytes go out as BEGIN, CONTINUE, END; input of
                    // 320 bytes or less is sent as a single BEGIN chunk because the first test
                    // wins.
                    if (chunkIndex == 0) {
                        status = AiStatus.BEGIN;
                    } else if (dataLength == 0) {
                        status = AiStatus.END;
                    }
                    AiAudio.Holder audio = (AiAudio.Holder) AiAudio.get("wav").data(subBytes).status(status);
                    builder.payload(audio.valid());
                    AiRequest aiRequest = builder.build();
                    int code = AiHelper.getInst().write(aiRequest, handle);
                    String string = homeActivity.tag;
                    // A failed write returns at once, so no later chunk of this buffer is sent;
                    // the code is logged with the activity's tag.
                    if (code != 0) {
                        FeatureLogger.logError(string, "write失败：" + code);
                        return;
                    }
                    // Each write is followed immediately by a read on the same handle with a fixed
                    // key, and a nonzero result also abandons the rest of the buffer.
                    int readCode = AiHelper.getInst().read("e867a88f2", handle);
                    if (readCode != 0) {
                        FeatureLogger.logError(string, "read失败：" + readCode);
                        return;
                    }
                    chunkIndex++;
                }
                return;
            }
        }
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onLevel(double level) {
    }

    @Override
    public final void onPositive() {
        // Only mode 4 reacts; every other mode ignores the positive button.
        switch (mode) {
            case 4:
                int i = AIHomeActivity.INITIAL_MODE;
                AIHomeActivity homeActivity = activity;
                Intent intent2 = new Intent(homeActivity, QRCodeScanActivity.class);
                boolean granted;
                // Without camera permission the scan intent is passed to the permission dialog's
                // action instead of being launched; with permission, the scan screen starts
                // through the activity's result launcher.
                if (ContextCompat.checkSelfPermission(homeActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                }
                if (!granted) {
                    homeActivity.showPermissionDialog(homeActivity.getString(R.string.camera_permission_prompt),
                            new com.google.gson.internal.d_2(homeActivity, 13, intent2));
                } else {
                    homeActivity.permissionLauncher.launch(intent2);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onStart3() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onTimeout() {
        int i;
        // The modes differ only in the dispatcher code given to runAfterAuthCheck: 0 gives 12, 1
        // gives 13, 2 gives 14, and any other mode, including 4, gives 16; nothing happens when
        // checkConnectionState returns true.
        switch (mode) {
            case 0: {
                AIHomeActivity homeActivity = activity;
                i = AIHomeActivity.INITIAL_MODE;
                if (!homeActivity.checkConnectionState()) {
                    homeActivity.runAfterAuthCheck(new CallbackDispatcher(12, this));
                    return;
                }
                return;
            }
            case 1: {
                AIHomeActivity homeActivity = this.activity;
                i = AIHomeActivity.INITIAL_MODE;
                if (!homeActivity.checkConnectionState()) {
                    homeActivity.runAfterAuthCheck(new CallbackDispatcher(13, this));
                    return;
                }
                return;
            }
            case 2: {
                AIHomeActivity homeActivity = this.activity;
                i = AIHomeActivity.INITIAL_MODE;
                if (!homeActivity.checkConnectionState()) {
                    homeActivity.runAfterAuthCheck(new CallbackDispatcher(14, this));
                    return;
                }
                return;
            }
            default: {
                AIHomeActivity homeActivity = this.activity;
                i = AIHomeActivity.INITIAL_MODE;
                if (!homeActivity.checkConnectionState()) {
                    homeActivity.runAfterAuthCheck(new CallbackDispatcher(16, this));
                    return;
                }
            }
        }
    }
}
