/*
 * Receives the rename and reset dialog results of the more-settings screen and forwards them to
 * the device repository. MoreSettingClickListener sets an instance as the listener of both the
 * name input dialog and the reset confirmation dialog; the constructor's action argument is not
 * stored, so every instance behaves the same.
 */
package app.listeners;

import app.core.CallbackDispatcher;
import app.dialog.ActionListener;
import app.dialog.DeviceDialogCallback;
import com.garnelix.audio.ui.MoreSettingActivity;
import com.selviro.lib.util.StringUtil;

/**
 * 更多设置界面弹窗的回调：重命名与重置
 */
public final class MoreSettingCallbacks implements DeviceDialogCallback, ActionListener {
    public final MoreSettingActivity activity;

    public MoreSettingCallbacks(MoreSettingActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss2() {

    }

    @Override
    public final void onConfirm() {
        // The defaults are applied with a CallbackDispatcher holding value 22 and this object.
        this.activity.viewModel.repository.applyDefaults(new CallbackDispatcher(22, this));
    }

    @Override
    public final void onResult(String input) {
        // Null or empty input returns early and leaves the dialog open; any other text closes the
        // dialog before the rename is sent.
        if (StringUtil.isNullOrEmpty(input)) return;
        final MoreSettingActivity activity = this.activity;
        activity.pickerDialog.dismissInternal(false, false); // 关闭弹窗
        activity.viewModel.repository.setDeviceName(input, new CallbackDispatcher(21, this));
    }
}
