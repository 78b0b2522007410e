/*
 * Click handler for PolicyDialog's buttons that calls owner.dismissInternal and then the owner's
 * listener, skipping the callback when no listener is set.
 */
package app.dialog;

import android.view.View;

public final class PickerButtonListener implements View.OnClickListener {
    public final PolicyDialog owner;
    public final int index;


    public PickerButtonListener(PolicyDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        // Index 0 leads to onConfirm and every other index to onCancel, in both cases after
        // dismissal.
        switch (index) {
            case 0: {
                owner.dismissInternal(false, false);
                if (owner.listener != null) {
                    owner.listener.onConfirm();
                }
                return;
            }
            default: {
                owner.dismissInternal(false, false);
                if (owner.listener != null) {
                    owner.listener.onCancel();
                }
                return;
            }
        }
    }
}
