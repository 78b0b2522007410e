/*
 * Receives the result of an authorization check or an order request on the pay screen and turns it
 * into the next UI step. The action code fixed at construction picks the branch: 0 handles a
 * Boolean authorization result and any other value handles an order result. Failures on action 0
 * hide the loading dialog and show the auth-failure tip. Successes, and failures on the other
 * action, post a runnable on the shared bus that runs 500 ms later.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.ui.AuthPayActivity;

import app.ai.TaskRunnable;
import app.audio.DefaultInstanceHolder;
import ads.AdsInitializer;
import app.viewmodel2.PayResultListener;
import text.charset.EventBus;

public final class AuthPayResultCallback implements PayResultListener {

    public final AuthPayActivity activity;
    public final int action;

    public AuthPayResultCallback(AuthPayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (action) {
            case 0:
                // A false result is answered the same way as onFail for action 0.
                if (!(Boolean) object) {
                    int i = AuthPayActivity.DEFAULT_SELECTION;
                    AuthPayActivity activity = this.activity;
                    activity.hideLoadingDialog();
                    String string = activity.getString(R.string.auth_fail);
                    activity.showTipDialog(string, null);
                } else {
                    EventBus bus = DefaultInstanceHolder.instance;
                    TaskRunnable runnable2 = new TaskRunnable(4, this);
                    bus.postDelayed(runnable2, 500L);
                }
                return;
            default:
                // The cast only checks that the value is an OrderInfo; the order is not read here,
                // and the delayed runnable gets code 0.
                OrderInfo orderInfo = (OrderInfo) object;
                EventBus orderBus = DefaultInstanceHolder.instance;
                AuthPayRunnable2 runnable = new AuthPayRunnable2(this, 0);
                orderBus.postDelayed(runnable, 500L);
                return;
        }
    }

    @Override
    public final void onFail() {
        switch (this.action) {
            case 0:
                int i = AuthPayActivity.DEFAULT_SELECTION;
                AuthPayActivity activity = this.activity;
                activity.hideLoadingDialog();
                activity.showTipDialog(activity.getString(R.string.auth_fail), null);
                return;
            default:
                // AdsInitializer.userPrefs.F() runs before the code-1 runnable is posted, so its
                // effect comes before that delayed step.
                AdsInitializer.userPrefs.F();
                EventBus bus = DefaultInstanceHolder.instance;
                bus.postDelayed(new AuthPayRunnable2(this, 1), 500L);
                return;
        }
    }
}
