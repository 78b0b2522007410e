package app.ai;

import com.selviro.ai.ui.EditPhoneActivity;

import app.callback.CallbackDispatcher;
import dialog.DialogActionListener;

/**
 * Answer of an AI-side account tip dialog; kind 17: the phone number was changed, so
 * confirming closes the edit screen (target is the CallbackDispatcher on EditPhoneActivity).
 */
public final class ActionDispatcher implements DialogActionListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPositive() {
        ((EditPhoneActivity) ((CallbackDispatcher) target).target).finish();
    }

    @Override
    public void onDismiss2() {
        // Closing the tip keeps the screen.
    }
}
