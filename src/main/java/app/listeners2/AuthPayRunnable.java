/*
 * Runnable that closes the payment loading dialog and shows a tip dialog with a failure or cancel
 * message, chosen by its fixed mode.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayRunnable implements Runnable {

    public final int mode;
    public final AuthPayActivity activity;

    public AuthPayRunnable(AuthPayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AuthPayActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i2 = AuthPayActivity.DEFAULT_SELECTION;
                // Mode 0 acts only when the fragment manager's state is not saved. Otherwise
                // nothing changes, waitingForPayment included.
                if (!activity.getSupportFragmentManager().isStateSaved()) {
                    // waitingForPayment is cleared only here; the cancel and default branches
                    // leave it as it was.
                    activity.waitingForPayment = false;
                    activity.hideLoadingDialog();
                    activity.showTipDialog(activity.getString(R.string.payment_failed), null);
                }
                break;
            case 1:
                int i3 = AuthPayActivity.DEFAULT_SELECTION;
                activity.hideLoadingDialog();
                // Mode 1 reports a cancellation with the pay_cancel text, and it hides the loading
                // dialog without checking the fragment manager's saved state.
                String str = activity.getString(R.string.pay_cancel);
                activity.showTipDialog(str, null);
                break;
            default:
                int i4 = AuthPayActivity.DEFAULT_SELECTION;
                // The default shows the same payment_failed tip as mode 0 but skips both the
                // saved-state check and the waitingForPayment reset.
                activity.hideLoadingDialog();
                activity.showTipDialog(activity.getString(R.string.payment_failed), null);
                break;
        }
    }
}
