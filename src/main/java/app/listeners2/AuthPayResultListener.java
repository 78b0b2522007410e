/*
 * Handles the payment result event for one order on AuthPayActivity. It first removes the
 * activity's entry from LifecycleHolder2's listener map, clears the waiting flag and cancels the
 * payment timeout. It then branches on the result's errCode: 0 starts polling the order state
 * through a fresh OrderPollTimer, -2 posts AuthPayRunnable code 1 after 500 ms, and any other code
 * posts code 2 after the same delay.
 */
package app.listeners2;

import android.os.CountDownTimer;

import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;
import app.config.DataCallback;
import app.config.LifecycleHolder2;
import ads.AdsInitializer;
import app.viewmodel2.AuthPayViewModel;
import app.viewmodel2.OrderPollTimer;
import com.bumptech.glide.manager.r_2;
import com.google.android.material.textfield.e_2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.selviro.ai.ui.AuthPayActivity;
import java.util.Map;
import text.charset.EventBus;

public final class AuthPayResultListener implements DataCallback {

    public final AuthPayActivity activity;
    public final String orderId;

    public AuthPayResultListener(AuthPayActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onData(EventBus event) {
        int defaultSelection = AuthPayActivity.DEFAULT_SELECTION;
        AuthPayActivity act = this.activity;

        Map registrations = LifecycleHolder2.instance.listeners;
        // The activity tag serves as the map key and also as the log tag below.
        String mapKey = act.tag;
        registrations.remove(mapKey);

        int errCode = ((BaseResp)event.data).errCode;
        FeatureLogger.logInfo(mapKey, "onEvent: type = 100, code = " + errCode + ", msg = " + ((BaseResp)event.data).errStr);
        // The flag is cleared and paymentTimeoutTask cancelled for every errCode, so the timeout
        // is stopped whatever the outcome.
        act.waitingForPayment = false;
        EventBus instance = DefaultInstanceHolder.instance;
        instance.cancel(act.paymentTimeoutTask);
        if (errCode == 0) {
            AuthPayViewModel viewModel = act.viewModel;
            AuthPayResultCallback resultCallback = new AuthPayResultCallback(act, 1);
            String currentOrderId = this.orderId;
            // When e_2.L returns true for the order id, only an error is logged and no polling
            // starts.
            if (e_2.L(currentOrderId)) {
                FeatureLogger.logError("AuthPayViewModel", "checkOrderPayState error");
            } else {
                // The earlier timer is cancelled before the field is replaced, so only the newest
                // OrderPollTimer keeps running, and paid is reset to false for the new order.
                CountDownTimer oldTimer = viewModel.orderTimer;
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                viewModel.paid = false;
                viewModel.orderTimer = new OrderPollTimer(viewModel, currentOrderId, resultCallback);
                viewModel.orderTimer.start();
            }
        } else if (errCode == -2) {
            r_2 analytics = AdsInitializer.analytics;
            analytics.F();
            instance.postDelayed(new AuthPayRunnable(act, 1), 500L);
        } else {
            r_2 analytics = AdsInitializer.analytics;
            analytics.F();
            instance.postDelayed(new AuthPayRunnable(act, 2), 500L);
        }
    }
}
