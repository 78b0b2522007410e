package app.dispatch2;

import com.garnelix.audio.ui.EditEmailActivity;

import app.dialog.DismissListener;

/**
 * Closes an account screen once its success dialog is dismissed; kind 6: the e-mail change
 * (target is the ActionDispatcher that handled it, on EditEmailActivity).
 */
public final class LoginListener implements DismissListener {
    public final int kind;
    public final Object target;

    public LoginListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        ((EditEmailActivity) ((ActionDispatcher) target).target).finish();
    }
}
