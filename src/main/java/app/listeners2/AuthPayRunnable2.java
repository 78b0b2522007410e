/*
 * Finishes a payment or authorization attempt on the pay screen held by its AuthPayResultCallback
 * owner. Mode 0 handles success and any other mode handles failure, and both paths hide the
 * loading dialog first.
 */
package app.listeners2;

import app.config.AuthManagerHolder;
import com.garnelix.audio.R;
import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayRunnable2 implements Runnable {
    public final int mode;
    public final AuthPayResultCallback owner;

    public AuthPayRunnable2(AuthPayResultCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AuthPayResultCallback resultCallback = owner;
                int i = AuthPayActivity.DEFAULT_SELECTION;
                AuthPayActivity payActivity = resultCallback.activity;
                payActivity.hideLoadingDialog();
                // Listeners on the shared auth manager are notified before the success tip
                // appears, and the tip's action is a dispatcher with code 0 bound to the owner.
                AuthManagerHolder.INSTANCE.notifyListeners();
                payActivity.showTipDialog(payActivity.getString(R.string.auth_success), new CallbackDispatcher(0, resultCallback));
                return;
            }
            default: {
                AuthPayResultCallback resultCallback = owner;
                int i = AuthPayActivity.DEFAULT_SELECTION;
                AuthPayActivity payActivity = resultCallback.activity;
                payActivity.hideLoadingDialog();
                // The failure tip is shown with a null action.
                payActivity.showTipDialog(payActivity.getString(R.string.payment_failed), null);
            }
        }
    }
}
