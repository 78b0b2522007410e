/*
 * Handles a click on one of the assistant dialog's menu entries. The dialog is dismissed first,
 * and then the home menu listener, when it is set, is asked to open the activity for the entry's
 * index.
 */
package dialog;

import android.view.View;

public final class AssistantClickListener implements View.OnClickListener {
    public final int index;
    public final VoiceAssistantDialogFragment owner;

    public AssistantClickListener(VoiceAssistantDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        VoiceAssistantDialogFragment owner = this.owner;
        // Indices 0 and 1 open the activity of the same number. Any other index, for example 5 or
        // -1, falls to the default and opens index 2. Dismissal happens even when homeMenuListener
        // is null.
        switch (index) {
            case 0:
                int i = VoiceAssistantDialogFragment.DEFAULT_MODE;

                owner.dismissInternal(false, false);
                if (owner.homeMenuListener != null) {
                    owner.homeMenuListener.openActivityByIndex(0);
                    return;
                }
                return;
            case 1:
                int i2 = VoiceAssistantDialogFragment.DEFAULT_MODE;

                owner.dismissInternal(false, false);
                if (owner.homeMenuListener != null) {
                    owner.homeMenuListener.openActivityByIndex(1);
                    return;
                }
                return;
            default:
                int i3 = VoiceAssistantDialogFragment.DEFAULT_MODE;

                owner.dismissInternal(false, false);
                if (owner.homeMenuListener != null) {
                    owner.homeMenuListener.openActivityByIndex(2);
                    return;
                }
                return;
        }
    }
}
