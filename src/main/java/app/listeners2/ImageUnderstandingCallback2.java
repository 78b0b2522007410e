/*
 * Works for the image-understanding screen in two roles, depending on how it is registered. As an
 * activity-result callback it receives a string: it shows an auth-failure tip when e_2.L reports
 * true for that string, and otherwise shows a confirmation dialog naming a device with a d_2
 * listener built from the activity and the string. As an observer, its action code picks the data
 * handled: code 1 speaks text when auto-play is on, code 2 refreshes the list row for a session
 * id, and any other code shows recognition text and sends it when the state is 2.
 */
package app.listeners2;

import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import app.audio.FeatureLogger;
import app.chat.adapter.ImageUnderstandingAdapter;
import app.config.AuthManagerHolder;
import app.config.CallTransDaoProvider;
import app.config.SettingsHolder;
import databinding.AiImageUnderstandingBinding;
import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import dialog.ConfirmDialogFragment;

import java.util.List;

public final class ImageUnderstandingCallback2 implements ActivityResultCallback, Observer {
    public final int action;
    public final AIImageUnderstandingActivity activity;
    public ImageUnderstandingCallback2(AIImageUnderstandingActivity imageUnderstandingActivity, int action) { this.action = action; this.activity = imageUnderstandingActivity; }

    @Override
    public final void onActivityResult(Object obj) {
        String str = (String) obj;
        byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
        boolean isEmpty = com.google.android.material.textfield.e_2.L(str);
        AIImageUnderstandingActivity activity = this.activity;
        if (isEmpty) {
            activity.showTipDialog(activity.getString(R.string.auth_fail));
            return;
        }
        activity.getClass();
        com.google.gson.internal.d_2 listener = new com.google.gson.internal.d_2(activity, 14, str);
        // Device name and MAC come from the stored DeviceInfo when it is present; otherwise both
        // keep their initial values for the e_2.L checks below.
        DeviceInfo deviceInfo = (DeviceInfo) CallTransDaoProvider.dao.holder;
        String mac = "";
        String name = "";
        if (deviceInfo != null) {
            mac = deviceInfo.getMac();
            name = deviceInfo.getDeviceName();
        }
        ConfirmDialogFragment confirmDialogFragment = activity.tipDialog;
        // The shared tip dialog is left alone if already added, so a result arriving while it is
        // shown produces no second dialog.
        if (confirmDialogFragment.isAdded()) {
            return;
        }
        confirmDialogFragment.title = activity.getString(R.string.ai_tip);
        String message;
        // The message uses the device name and MAC only when e_2.L reports false for both.
        // Otherwise it uses the auth manager's device id, passed through l_2.o for the first
        // placeholder and unchanged for the second.
        if (!com.google.android.material.textfield.e_2.L(mac) && !com.google.android.material.textfield.e_2.L(name)) {
            message = activity.getString(R.string.auth_device_confirm_tip, name, mac);
        } else {
            String deviceId = AuthManagerHolder.INSTANCE.deviceId;
            message = activity.getString(R.string.auth_device_confirm_tip, com.google.android.material.textfield.l_2.o(deviceId), deviceId);
        }
        confirmDialogFragment.message = message;
        confirmDialogFragment.listener = listener;
        confirmDialogFragment.show(activity.p(), activity.tag);
    }

    @Override
	public final void onChanged(Object obj) {
        String sid;
        int h = action;
        AIImageUnderstandingActivity activity = this.activity;
        switch (h) {
            case 1:
                String str = (String) obj;
                byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
                activity.getClass();
                // Text is spoken only when the autoPlay setting is on; otherwise the update is
                // ignored.
                if (SettingsHolder.instance.autoPlay) {
                    activity.startPlayTTS(str);
                    return;
                }
                return;
            case 2:
                AIChatImageUnderstandingListItem AIChatImageUnderstandingListItem = (AIChatImageUnderstandingListItem) obj;
                ImageUnderstandingAdapter imageUnderstandingAdapter = activity.chatAdapter;
                if (AIChatImageUnderstandingListItem == null) {
                    sid = null;
                } else {
                    sid = AIChatImageUnderstandingListItem.getSid();
                }
                imageUnderstandingAdapter.getClass();
                // Rows are located by session id, and a null item, an empty sid or an empty list
                // leaves the adapter untouched.
                if (TextUtils.isEmpty(sid)) {
                    return;
                }
                List list = imageUnderstandingAdapter.getCurrentList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The sidPositions map gives the index directly, but a missing or out-of-range
                // entry falls back to a linear scan by sid, so a stale map still finds the row.
                // For example, with 5 rows and a mapped index of 7, the scan checks indexes 0 to
                // 4.
                Integer num = (Integer) imageUnderstandingAdapter.sidPositions.get(sid);
                if (num == null || num.intValue() < 0 || num.intValue() >= list.size()) {
                    FeatureLogger.logDebug("h", "updateItemPlayState ----->哈希表没有找到，降级使用线性查找");
                    for (int indexInList = 0; indexInList < list.size(); indexInList++) {
                        if (TextUtils.equals(((AIChatImageUnderstandingListItem) list.get(indexInList)).getSid(), sid)) {
                            num = Integer.valueOf(indexInList);
                            break;
                        }
                    }
                }
                // Only a found, in-range position is refreshed, so a sid that is not in the list
                // causes no update.
                if (num != null && num.intValue() >= 0 && num.intValue() < list.size()) {
                    imageUnderstandingAdapter.notifyItemChanged(num.intValue());
                    return;
                }
                return;
            default:
                ASRData ASRData = (ASRData) obj;
                byte[] bArr2 = AIImageUnderstandingActivity.sharedImageBytes;
                ((AiImageUnderstandingBinding) activity.binding).asrText.setText(ASRData.getText());
                // Every update shows the current text. In state 2, the recognition UI and session
                // are stopped before the text is sent; other states only update the text.
                if (ASRData.getState() == 2) {
                    activity.stopASRUI();
                    activity.session.stopSession();
                    activity.sendText(ASRData.getText());
                    return;
                }
        }
    }
}
