/*
 * Handles taps on DiscountDialog's views by an action code. Code 0 dismisses the dialog and then
 * calls payNow on the listener's activity; any other code only dismisses it.
 */
package dialog;

import android.view.View;

import app.listeners2.WechatPayCallback;

public final class DiscountClickListener implements View.OnClickListener {
    public final int action;
    public final DiscountDialog dialog;

    public DiscountClickListener(DiscountDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DiscountDialog discountDialog = this.dialog;
        switch (action) {
            case 0: {
                int noSelection = DiscountDialog.NO_SELECTION;
                // The dismissal happens first, and with no listener set the tap closes the dialog
                // without starting payment.
                discountDialog.dismissInternal(false, false);
                WechatPayCallback listener = discountDialog.listener;
                if (listener != null) {
                    listener.activity.payNow();
                }
                return;
            }
            default: {
                int noSelection = DiscountDialog.NO_SELECTION;
                discountDialog.dismissInternal(false, false);
                return;
            }
        }
    }
}
