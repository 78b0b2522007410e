package app.callback;

import com.selviro.ai.ui.SettingsActivity;

import app.config.AuthCallback;
import app.listeners2.CallbackDispatcher;
import app.listeners2.SettingsCallback;

/**
 * Kind 28: outcome of the device activation that the settings screen retries after a failed
 * licence check. Success goes back to the dispatcher; a failure is shown, not retried again.
 */
public final class CallbackRouter implements AuthCallback {
    public final int kind;
    public final CallbackDispatcher dispatcher;

    public CallbackRouter(int kind, CallbackDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess2() {
        dispatcher.onSuccess2();
    }

    @Override
    public void onFail(int code, String msg) {
        SettingsCallback listener = (SettingsCallback) dispatcher.target;
        listener.activity.dismissTip();
        SettingsActivity.showAuthError(listener.activity, code, msg);
    }
}
