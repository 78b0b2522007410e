/*
 * Dispatches clicks on the more-settings screen: action 0 closes the screen, 1 opens the rename
 * input dialog, 2 opens the PrivacyDialog held as resetDialog, and any other value opens the reset
 * confirmation message. The dialogs are fields of the activity reused on every tap, so each is
 * configured just before it is shown.
 */
package app.listeners;

import android.view.View;

import app.device.DeviceManager;
import app.dispatch2.ActionDispatcher;
import app.dialog.InputDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dialog.PrivacyDialog;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.MoreSettingActivity;

/**
 * 更多设置界面控件监听
 */
public final class MoreSettingClickListener implements View.OnClickListener {
    public final int action;
    public final MoreSettingActivity activity;

    public MoreSettingClickListener(MoreSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i1 = MoreSettingActivity.DEFAULT_STATE;
                activity.finish();
                break;
            case 1:
                InputDialogFragment pickerDialog = activity.pickerDialog;
                // isAdded() keeps a quick second tap from showing the same fragment again while it
                // is already on screen; the same guard protects the other two dialogs.
                if (!pickerDialog.isAdded()) {
                    pickerDialog.titleText = activity.getString(R.string.edit_name);
                    // The input starts filled with the current device name, read again on each
                    // open.
                    pickerDialog.message = DeviceManager.instance.getDeviceInfo().getDeviceName();
                    // A new MoreSettingCallbacks is attached on every open, replacing any earlier
                    // listener.
                    pickerDialog.listener = new MoreSettingCallbacks(activity, 0);
                    pickerDialog.show(activity.p(), activity.tag);
                }
                break;
            case 2:
                PrivacyDialog resetDialog = activity.resetDialog;
                if (!resetDialog.isAdded()) {
                    // resetDialog gets a new ActionDispatcher with value 19 and the activity each
                    // time before it is shown.
                    resetDialog.dispatcher = new ActionDispatcher(19, activity);
                    resetDialog.show(activity.p(), activity.tag);
                }
                break;
            default:
                MessageDialogFragment confirmDialog = activity.confirmDialog;
                if (!confirmDialog.isAdded()) {
                    confirmDialog.title = activity.getString(R.string.tips);
                    confirmDialog.message = activity.getString(R.string.reset_desc);
                    // This listener is the one whose onConfirm calls applyDefaults on the
                    // repository.
                    confirmDialog.listener = new MoreSettingCallbacks(activity, 1);
                    confirmDialog.show(activity.p(), activity.tag);
                }
                break;
        }
    }
}
