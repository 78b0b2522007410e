/*
 * Routes clicks on the equalizer settings screen by kind. 0 closes the activity, and 1 and 2 open
 * the restore and rename dialogs. Kinds 3 to 8 send a preset DeviceCommand through the view model,
 * while 9 and any higher value load one of two custom curves by raw index. The two dialogs are
 * shared fields of the activity and are reused, so each is filled in and shown only when it is not
 * already added.
 */
package app.listeners;

import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.EqSettingActivity;
import app.dialog.InputDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;
import y4.EqSettingBinding;
import eq.DeviceCommand;

public final class EqSettingClickListener implements View.OnClickListener {

    public final int kind;
    public final EqSettingActivity activity;

    public EqSettingClickListener(EqSettingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EqSettingActivity activity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = EqSettingActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 1:
                MessageDialogFragment messageDialogFragment = activity.messageDialog;
                // A fragment that is already added cannot be shown again, so a second tap while
                // the dialog is open does nothing.
                if (!messageDialogFragment.isAdded()) {
                    messageDialogFragment.title = activity.getString(R.string.tips);
                    // The message names the custom slot being restored: custom1View's text when it
                    // is selected, otherwise custom2View's, so with neither selected it uses slot
                    // 2's name.
                    messageDialogFragment.message = activity.getString(R.string.restore_sound_tip, ((EqSettingBinding) activity.presenter).custom1View.isSelected() ? ((EqSettingBinding) activity.presenter).custom1View.getText() : ((EqSettingBinding) activity.presenter).custom2View.getText());
                    // The dialog's listener is a BluetoothHolder built with 8 and the activity.
                    messageDialogFragment.listener = new BluetoothHolder(8, activity);
                    messageDialogFragment.show(activity.p(), activity.tag);
                    return;
                }
                return;
            case 2:
                InputDialogFragment inputDialogFragment = activity.inputDialog;
                if (!inputDialogFragment.isAdded()) {
                    inputDialogFragment.titleText = activity.getString(R.string.edit_name);
                    // The hint is the custom1 string for either slot; the answer goes to an
                    // ActionDispatcher built with 14 and the activity.
                    inputDialogFragment.hint = activity.getString(R.string.custom1);
                    inputDialogFragment.listener = new ActionDispatcher(14, activity);
                    inputDialogFragment.show(activity.p(), activity.tag);
                    return;
                }
                return;
            case 3:
                // Kinds 3 to 8 each map to one DeviceCommand; EqSettingObserver then highlights a
                // button from the index the device reports back.
                activity.viewModel.sendCommand(DeviceCommand.ORIGINAL_SOUND);
                return;
            case 4:
                activity.viewModel.sendCommand(DeviceCommand.LOW_FREQUENCY_ENHANCE);
                return;
            case 5:
                activity.viewModel.sendCommand(DeviceCommand.VOICE_ENHANCE);
                return;
            case 6:
                activity.viewModel.sendCommand(DeviceCommand.HIGH_FREQUENCY_ENHANCE);
                return;
            case 7:
                activity.viewModel.sendCommand(DeviceCommand.BALANCE);
                return;
            case 8:
                activity.viewModel.sendCommand(DeviceCommand.DYNAMIC_ENHANCE);
                return;
            case 9:
                // Custom slots are loaded by raw index on deviceManager instead of through sendCommand. 32
                // and 33 match the indexes that EqSettingObserver highlights on custom1View and
                // custom2View.
                activity.viewModel.deviceManager.loadEqInfo(32);
                return;
            default:
                // Every kind above 9 lands here and loads slot 33.
                activity.viewModel.deviceManager.loadEqInfo(33);
                return;
        }
    }
}
