/*
 * Routes clicks in ConfirmDialogFragment by the index fixed at construction. Index 0 is the
 * confirm button and 1 the cancel button; each dismisses the dialog and then calls the matching
 * listener method. Any other index, used for the dialog root, does nothing.
 */
package dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final ConfirmDialogFragment owner;

    public DialogClickListener(ConfirmDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ConfirmDialogFragment owner = this.owner;
        switch (index) {
            case 0:
                int i = ConfirmDialogFragment.UNSET;

                // Dismissal comes before the callback, so the listener runs once the dialog is
                // already being closed.
                owner.dismissInternal(false, false);
                if (owner.listener != null) {
                    owner.listener.onPositive();
                    return;
                }
                return;
            case 1:
                int i2 = ConfirmDialogFragment.UNSET;

                owner.dismissInternal(false, false);
                if (owner.listener != null) {
                    owner.listener.onDismiss2();
                    return;
                }
                return;
            default:
                int i3 = ConfirmDialogFragment.UNSET;

                // Clicks on the dialog root are consumed without any action.
                return;
        }
    }
}
