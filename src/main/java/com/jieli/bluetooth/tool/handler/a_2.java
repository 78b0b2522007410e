/*
 * Defers one of many unrelated actions until run() is called, packing the object to act on, a
 * numeric kind and a single payload into one immutable Runnable. run() switches on the kind, casts
 * target and payload to the types that case expects, and does one action: a Bluetooth or OTA call,
 * a text-to-speech stop, a recorded-audio conversion, wake-word setup, a login-error tip, a
 * barcode decode, a UI text update, a task dispatch, a log-file append or a playback start. A
 * mismatch between kind and the stored objects' types ends in a ClassCastException. Any kind
 * without its own case, 22 or higher or negative, falls to the default case.
 */
package com.jieli.bluetooth.tool.handler;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Log;
import android.widget.TextView;

import app.work.ToastHelper;

import com.garnelix.audio.R;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.LogLvl;
import com.jieli.bluetooth.bean.data.ReceivedDataInfo;
import com.jieli.bluetooth.bean.data.SendDataInfo;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.impl.RcspAuth;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;
import com.king.logx.LogX;
import com.selviro.ai.FeatureAi;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.EnumMap;

import app.app.CommonUtils;

import app.databinding.VoiceTranslationBinding;

import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import app.config.TtsManager;

import app.ai.ResultCallback2;
import app.ai.RtAsrModelImpl;
import app.ai.RtasrAstModel;
import app.ai.SpeechManager;
import app.ai.StatusCallback;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import app.listeners2.AIHomeListener;
import app.listeners2.AIHomeMenuListener;
import app.listeners2.AIHomeRunnable;
import app.listeners2.PlaybackEvents;
import app.listeners2.ThirdLoginCallback;

import dialog.AsrCallbacks2;
import dialog.LoadingDialog;
import dialog.VoiceAssistantDialogFragment;
import dialog.VoiceResultListener;

import app.audio.AudioRecorder;
import com.selviro.lib.util.LogUtil;

import app.constants.Constants;
import app.media.LanguageCodes;
import app.scan.DecodeHints;

import app.viewmodel2.AIChatViewModel;
import app.viewmodel2.ImageChatViewModel;
import app.viewmodel2.PlaybackListener;

public final class a_2 implements Runnable {
    /**
     * Selects the case in run(); set once by the constructor.
     */
    public final int a_5;
    /**
     * Object acted on; each case casts it to a different type, and for kind 20 it is a file path.
     */
    public final Object b;
    /**
     * Argument for the action; may be null for kinds 7, 15, 17 and 19, which check for null.
     */
    public final Object c;

    /**
     * The argument order (target, kind, payload) differs from the field order; kind goes to a_5,
     * target to b, payload to c.
     */
    public a_2(Object target, int kind, Object payload) {
        this.a_5 = kind;
        this.b = target;
        this.c = payload;
    }

    /**
     * Every case returns right after its action, so exactly one action runs per call.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.b;
        switch (this.a_5) {
            // Kinds 0 to 6 only pass the payload, cast as shown, to a method of the target class.
            case 0:
                ((RcspDataHandler) target).b((SendDataInfo) this.c);
                return;
            case 1:
                ((RcspDataHandler) target).a((ReceivedDataInfo) this.c);
                return;

            case 2:
                BluetoothOTAManager.o((IActionCallback) target, (IOException) this.c);
                return;
            case 3:
                BluetoothOTAManager.s((BluetoothOTAManager) target, (BluetoothDevice) this.c);
                return;
            case 4:
                RcspAuth.a((RcspAuth) target, (BluetoothDevice) this.c);
                return;
            case 5:
                ReadFileThread.b((ReadFileThread) target, (byte[]) this.c);
                return;
            case 6:
                ReadFileThread.a((ReadFileThread) target, (BaseError) this.c);
                return;
            case 7:
                {
                    // Stops speech and resets the manager's state before the optional callback, so
                    // the callback runs against a manager that is no longer playing and has an
                    // empty queue.
                    TtsManager tTS = (TtsManager) target;
                    Runnable callback = (Runnable) this.c;
                    // The engine may be absent, in which case only the flags, queue and lock are
                    // reset.
                    if (tTS.tts != null) {
                        LogUtil.logInfo("TTSManager", "stopTTS = " + tTS.tts);
                        tTS.tts.stop();
                    }
                    tTS.playing = false;
                    tTS.queue.clear();
                    tTS.lock.release();
                    tTS.notifyPlayEnd("TTSManager");
                    if (callback != null) {
                        callback.run();
                    }
                    return;
                }
            case 8:
                {
                    SpeechManager speechManager = (SpeechManager) target;
                    ResultCallback2 resultCallback2 = (ResultCallback2) this.c;
                    // Builds the MP3 name from the current time, so each call produces a new file
                    // in the app's files directory under Constants.audioDir.
                    Context context = ToastHelper.appContext;

                    // Source is always the same cached PCM file.
                    String cacheDir = context.getCacheDir() + File.separator + "temp_record_audio.pcm";
                    String filesDir = context.getFilesDir() + Constants.audioDir + CommonUtils.formatDateTime(System.currentTimeMillis()) + ".mp3";
                    File file = new File(filesDir);
                    // The new file normally does not exist yet, so its parent directory is
                    // created; the logged mkdirs result is false when the directory is already
                    // there.
                    if (!file.exists()) {
                        LogUtil.logDebug("CallTransModelImpl", "mkdirs result " + file.getParentFile().mkdirs());
                    }
                    // The callback receives the MP3 path on success and null on failure; this case
                    // passes 2 as the last argument while kinds 9 to 11 pass 1.
                    if (LanguageCodes.pcmToMp3(cacheDir, filesDir, (short) 2)) {
                        resultCallback2.onResult(filesDir);
                    } else {
                        resultCallback2.onResult(null);
                    }
                    return;
                }
            case 9:
                {
                    RtasrAstModel rtasrAstModel = (RtasrAstModel) target;
                    StatusCallback callback = (StatusCallback) this.c;
                    // Closes the model's PCM stream first, before the cached PCM file is
                    // converted.
                    rtasrAstModel.closePcmStream();
                    Context context = ToastHelper.appContext;
                    String cacheDir = context.getCacheDir() + File.separator + "temp_record_audio.pcm";
                    String filesDir = context.getFilesDir() + Constants.audioDir + CommonUtils.formatDateTime(System.currentTimeMillis()) + ".mp3";
                    File file = new File(filesDir);
                    if (!file.exists()) {
                        LogUtil.logDebug("RTASRModelImplAST", "mkdirs result " + file.getParentFile().mkdirs());
                    }
                    if (LanguageCodes.pcmToMp3(cacheDir, filesDir, (short) 1)) {
                        callback.onStatus(filesDir);
                    } else {
                        callback.onStatus(null);
                    }
                    return;
                }
            case 10:
                {
                    RtAsrModelImpl model = (RtAsrModelImpl) target;
                    StatusCallback callback = (StatusCallback) this.c;
                    // Same sequence as kind 9, on an RtAsrModelImpl.
                    model.closePcmOutputStream();
                    Context context = ToastHelper.appContext;
                    String cacheDir = context.getCacheDir() + File.separator + "temp_record_audio.pcm";
                    String filesDir = context.getFilesDir() + Constants.audioDir + CommonUtils.formatDateTime(System.currentTimeMillis()) + ".mp3";
                    File file = new File(filesDir);
                    if (!file.exists()) {
                        LogUtil.logDebug("RTASRModelImplIf", "mkdirs result " + file.getParentFile().mkdirs());
                    }
                    if (LanguageCodes.pcmToMp3(cacheDir, filesDir, (short) 1)) {
                        callback.onStatus(filesDir);
                    } else {
                        callback.onStatus(null);
                    }
                    return;
                }
            case 11:
                {
                    RtAsrModelImpl model = (RtAsrModelImpl) target;
                    StatusCallback callback = (StatusCallback) this.c;
                    // Identical to kind 10 apart from the log tag.
                    model.closePcmOutputStream();
                    Context context = ToastHelper.appContext;
                    String cacheDir = context.getCacheDir() + File.separator + "temp_record_audio.pcm";
                    String filesDir = context.getFilesDir() + Constants.audioDir + CommonUtils.formatDateTime(System.currentTimeMillis()) + ".mp3";
                    File file = new File(filesDir);
                    if (!file.exists()) {
                        LogUtil.logDebug("RTASRModelImplIfOversea", "mkdirs result " + file.getParentFile().mkdirs());
                    }
                    if (LanguageCodes.pcmToMp3(cacheDir, filesDir, (short) 1)) {
                        callback.onStatus(filesDir);
                    } else {
                        callback.onStatus(null);
                    }
                    return;
                }
            case 12:
                {
                    AIHomeActivity aIHomeActivity = (AIHomeActivity) target;
                    PlaybackEvents playbackEvents = (PlaybackEvents) this.c;
                    // Two UI-thread runnables are posted here and a third after recognition
                    // starts; they run later on the main thread, not in this order relative to the
                    // work below.
                    aIHomeActivity.runOnUiThread(new AIHomeRunnable(aIHomeActivity, 1));

                    aIHomeActivity.runOnUiThread(new AIHomeRunnable(aIHomeActivity, 0));
                    // The SDK is initialised with the stored license before the recorder and
                    // listener are set up.
                    String appId = AuthManagerHolder.INSTANCE.license;
                    FeatureAi featureAi = FeatureAi.getInstance();
                    featureAi.initSDK(appId);

                    // Recorder captures from the microphone at 16000 Hz, mono, 16-bit PCM.
                    AudioRecorder recorder = aIHomeActivity.audioRecorder;
                    recorder.audioSource = MediaRecorder.AudioSource.MIC;
                    recorder.sampleRate = 16000;
                    recorder.channelConfig = AudioFormat.CHANNEL_IN_MONO;
                    recorder.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                    recorder.bufferSize = 1000;
                    // Both wake-word files live in one directory, which is also handed to the SDK
                    // as its log location.
                    String str5 = aIHomeActivity.getFilesDir() + File.separator + "iflytek" + File.separator + "ivw";
                    aIHomeActivity.wakeWord = str5 + "/keyword.txt";
                    aIHomeActivity.wakeWordAlt = str5 + "/keyword.bin";

                    AiHelper.getInst().registerListener("e867a88f2", aIHomeActivity.resultListener);
                    AiHelper.getInst().setLogInfo(LogLvl.DEBUG, 1, str5);
                    recorder.listener = aIHomeActivity.homeCallback;
                    String str6 = SettingsHolder.instance.assistantName;
                    // Stays true unless writing the keyword file throws an IOException; it is only
                    // logged.
                    boolean result = true;
                    try {
                        // Any old keyword files are deleted first so the text file is rebuilt from
                        // the current assistant name.
                        File myFile = new File(aIHomeActivity.wakeWord);
                        if (myFile.exists()) {
                            myFile.delete();
                        }
                        File myFile2 = new File(aIHomeActivity.wakeWordAlt);
                        if (myFile2.exists()) {
                            myFile2.delete();
                        }

                        // An empty assistant name falls back to a built-in default keyword.
                        if (str6.isEmpty()) {
                            str6 = "小星小星";
                        }
                        // Full-width commas are turned into ASCII ones before splitting, so
                        // "Alpha，Beta" yields ["Alpha", "Beta"]; split drops trailing empty
                        // pieces, so "Alpha," yields just ["Alpha"].
                        String[] keywords = str6.replace("，", ",").split(",");
                        // Always true here after the deletion above, so the parent directory is
                        // created and an empty file made.
                        if (!myFile.exists()) {
                            myFile.getParentFile().mkdirs();
                            myFile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(myFile);
                        OutputStreamWriter out = new OutputStreamWriter(fos, "UTF-8");
                        BufferedWriter bw_c = new BufferedWriter(out);
                        try {
                            // Each keyword becomes its own line ending in ";", e.g. "Alpha;" then
                            // "Beta;".
                            for (int i = 0; i < keywords.length; i++) {
                                bw_c.write(keywords[i]);
                                bw_c.write(";");
                                bw_c.newLine();
                            }
                        } finally {
                            bw_c.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }

                    // Recognition starts whether or not the keyword file was written.
                    LogUtil.logDebug(aIHomeActivity.tag, "keyword2File " + result);
                    aIHomeActivity.useAiKit = true;
                    aIHomeActivity.startVoiceRecognition();
                    aIHomeActivity.runOnUiThread(new AIHomeRunnable(aIHomeActivity, 2));
                    // The caller is notified last, after recognition has been started and the UI
                    // runnable posted.
                    playbackEvents.onFinish();

                    return;
                }
            case 13:
                {
                    ThirdLoginCallback thirdLoginCallback = (ThirdLoginCallback) target;
                    String str = (String) this.c;
                    LoginActivity activity = thirdLoginCallback.activity;
                    LoadingDialog loginLoader = activity.loginLoader;
                    // The loading dialog is dismissed only when it is currently added, then the
                    // failure text plus the payload message is shown.
                    if (loginLoader.isAdded()) {
                        loginLoader.dismissInternal(false, false);
                    }
                    activity.showTipDialog(activity.getString(R.string.ai_login_fail) + " " + str);
                    return;
                }
            case 14:
                {
                    QRCodeScanActivity scanActivity = (QRCodeScanActivity) target;
                    Bitmap bitmap = (Bitmap) this.c;
                    // Shared decode hints are applied to a fresh reader for each scan.
                    EnumMap hints = DecodeHints.hints;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // One ARGB int per pixel, e.g. a 640x480 bitmap gives 307200 entries; the
                    // stride equals the width so rows are packed without gaps.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    MultiFormatReader reader = new MultiFormatReader();
                    Result scanned = null;
                    try {
                        reader.setHints(hints);
                        scanned = CommonUtils.decodeBarcode(reader, source);
                        if (scanned == null) {
                            // nothing found in the plain image, retry on the inverted one
                            scanned = CommonUtils.decodeBarcode(reader, new InvertedLuminanceSource(source));
                        }
                    } catch (Exception e) {
                        // A decode exception is logged and leaves scanned as it was, possibly
                        // null.
                        LogX.w(e);
                    } finally {
                        // Resetting in finally clears the reader's state on both success and
                        // failure.
                        reader.reset();
                    }
                    // With nothing decoded the result is null, yet the activity still returns it
                    // and closes.
                    scanActivity.scanResult = scanned != null ? scanned.getText() : null;
                    scanActivity.returnResult();
                    scanActivity.finish();
                    return;
                }
            case 15:
                {
                    BaseActivity activity = (VoiceTranslationActivity) target;
                    // Hides the loading layout (8 is View.GONE) and then runs the optional
                    // follow-up.
                    Runnable runnable = (Runnable) this.c;
                    ((VoiceTranslationBinding) activity.binding).loadingLayout.setVisibility(8);
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
            case 16:
                {
                    AsrCallbacks2 asrCallbacks2 = (AsrCallbacks2) target;
                    String str3 = (String) this.c;
                    ((TextView) asrCallbacks2.owner.binding.resultView).setText(str3);
                    return;
                }
            case 17:
                {
                    // Kinds 17 and 19 do the same thing, reaching the dialog through different
                    // listener types.
                    VoiceAssistantDialogFragment assistantDialog = ((AsrCallbacks2) target).owner;
                    VoiceAssistantTask voiceAssistantTask = (VoiceAssistantTask) this.c;
                    // A null task means nothing was recognised, and the dialog is left open.
                    if (voiceAssistantTask == null) {
                        return;
                    }
                    // Without a home menu listener the task is dropped and the dialog stays open;
                    // otherwise the dialog is dismissed before the task is executed on the home
                    // activity.
                    if (assistantDialog.homeMenuListener != null) {
                        assistantDialog.dismissInternal(false, false);
                        AIHomeMenuListener homeListener = assistantDialog.homeMenuListener;
                        AIHomeActivity homeActivity = homeListener.activity;
                        LogUtil.logInfo(homeActivity.tag, "onListenEnd " + voiceAssistantTask);
                        AIHomeActivity.executeTask(homeActivity, voiceAssistantTask);
                    }
                    return;
                }
            case 18:
                {
                    VoiceResultListener voiceResultListener = (VoiceResultListener) target;
                    String str4 = (String) this.c;
                    ((TextView) voiceResultListener.dialog.binding.resultView).setText(str4);
                    return;
                }
            case 19:
                {
                    // Same flow as kind 17, with the dialog taken from a VoiceResultListener.
                    VoiceResultListener voiceResultListener2 = (VoiceResultListener) target;
                    VoiceAssistantTask voiceAssistantTask2 = (VoiceAssistantTask) this.c;
                    VoiceAssistantDialogFragment assistantDialog = voiceResultListener2.dialog;
                    if (voiceAssistantTask2 == null) {
                        return;
                    }
                    if (assistantDialog.homeMenuListener != null) {
                        assistantDialog.dismissInternal(false, false);
                        AIHomeMenuListener menuListener = assistantDialog.homeMenuListener;
                        AIHomeActivity homeActivity = menuListener.activity;
                        LogUtil.logInfo(homeActivity.tag, "onListenEnd " + voiceAssistantTask2);
                        AIHomeActivity.executeTask(homeActivity, voiceAssistantTask2);
                    }
                    return;
                }
            case 20:
                {
                    String path = (String) target;
                    String content = (String) this.c;

                    // Appends the text as one line; the bytes use the platform default charset.
                    String line = content + "\n";
                    FileOutputStream outputStream = null;
                    try {
                        // The second argument opens the file in append mode, so earlier lines are
                        // kept.
                        outputStream = new FileOutputStream(path, true);
                        outputStream.write(line.getBytes());
                        outputStream.flush();
                    } catch (IOException e2) {
                        // Write and close failures are logged only, so logging never throws to the
                        // caller.
                        Log.e("LogUtil", "write log to file failed: " + e2.getMessage());
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e3) {
                                Log.e("LogUtil", "close file output stream failed: " + e3.getMessage());
                            }
                        }
                    }
                    return;
                }
            case 21:
                {
                    AIChatViewModel aIChatViewModel = (AIChatViewModel) target;
                    String str7 = (String) this.c;
                    // Replacing and starting playback under the view model's lock keeps the two
                    // steps together for any other code that synchronises on the same lock.
                    synchronized (aIChatViewModel.lock) {
                        aIChatViewModel.playback = new PlaybackListener(aIChatViewModel, str7);
                        aIChatViewModel.playback.startPlay();
                    }
                    return;
                }
            default:
                {
                    // Same as kind 21 for an ImageChatViewModel; reached by every kind not matched
                    // above.
                    ImageChatViewModel imageChatViewModel = (ImageChatViewModel) target;
                    String str8 = (String) this.c;
                    synchronized (imageChatViewModel.lock) {
                        imageChatViewModel.playback = new PlaybackListener(imageChatViewModel, str8);
                        imageChatViewModel.playback.startPlay();
                    }
                    return;
                }
        }
    }
}
