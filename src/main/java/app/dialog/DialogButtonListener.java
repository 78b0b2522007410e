/*
 * Click handler for MessageDialogFragment's buttons: it dismisses the owner through
 * dismissInternal, then notifies the owner's ActionListener if one is set.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int index;
    public final MessageDialogFragment owner;


    public DialogButtonListener(MessageDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        // Index 0 maps to onConfirm; any other value, such as the 1 used for the cancel view, maps
        // to onDismiss2.
        switch (index) {
            case 0: {
//确定
                owner.dismissInternal(false, false);
                if (owner.listener != null) {
                    owner.listener.onConfirm();
                }
                return;
            }
            default: {
//取消
                owner.dismissInternal(false, false);
                if (owner.listener != null) {
                    owner.listener.onDismiss2();
                }
                return;
            }
        }
    }
}
