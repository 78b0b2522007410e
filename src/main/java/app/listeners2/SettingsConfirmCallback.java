/*
 * Serves as a settings-screen dialog listener whose positive action depends on the code given at
 * construction. Code 0 ignores confirmation. Any other code opens the server-type option picker,
 * filled from the activity's option list and preselected with the stored server type, and reports
 * the choice to SettingsResultCallback with mode 4.
 */
package app.listeners2;

import com.selviro.ai.ui.SettingsActivity;
import dialog.DialogActionListener;
import dialog.OptionPickerDialogFragment;
import app.config.SettingsHolder;

import java.util.List;

public final class SettingsConfirmCallback implements DialogActionListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsConfirmCallback(SettingsActivity activity, int i) { this.action = i; this.activity = activity; }

    @Override
    public final void onDismiss2() { }

    @Override
    public final void onPositive() {
        switch (action) {
            case 0:
                return;
            default:
                SettingsActivity activity = this.activity;
                OptionPickerDialogFragment optionPickerDialogFragment = activity.tipDialog;
                // A picker that is already added is not shown again.
                if (optionPickerDialogFragment.isAdded()) {
                    return;
                }
                List list = activity.serverTypeOptions;
                // A null option list leaves the picker's current options unchanged.
                if (list != null) {
                    optionPickerDialogFragment.options = list;
                }
                // SettingsResultCallback with mode 4 handles the selection. The initial position
                // comes from the stored settings.
                optionPickerDialogFragment.callback = new SettingsResultCallback(activity, 4);
                optionPickerDialogFragment.defaultPosition = SettingsHolder.instance.serverType;
                optionPickerDialogFragment.show(activity.p(), activity.tag);
       }
    }
}
