/*
 * Polls an order's status while a 30-second countdown runs. Every 3-second tick requests the order
 * info, and when the countdown ends without the view model's paid flag set, the listener gets
 * onFail.
 */
package app.viewmodel2;

import android.os.CountDownTimer;

import app.remote.ApiClient2;
import app.audio.FeatureLogger;
import app.listeners2.AuthPayResultCallback;
import app.listeners2.AuthPayCallback;

public final class OrderPollTimer extends CountDownTimer {
    public final String orderId;
    public final PayResultListener listener;
    public final AuthPayViewModel viewModel;

    public OrderPollTimer(AuthPayViewModel authPayViewModel, String s, AuthPayResultCallback authPayResultCallback) {
        super(30_000L, 3000L);

        this.viewModel = authPayViewModel;
        this.orderId = s;
        this.listener = authPayResultCallback;
    }

    @Override  // android.os.CountDownTimer
    public final void onFinish() {
        if (!this.viewModel.paid) {
            this.listener.onFail();
        }
    }

    @Override  // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Each tick builds a fresh handler and a PayResponseCallback of kind 1, which hands that
        // handler the OrderInfo or a failure.
        AuthPayCallback resultHandler = new AuthPayCallback(4, this);
        String orderId = this.orderId;
        // When e_2.L is true for orderId, nothing is sent and the tick only logs.
        if (com.google.android.material.textfield.e_2.L(orderId)) {
            FeatureLogger.logError("AuthPayViewModel", "getOrderInfo error");
        } else {
            ApiClient2.getApi().getOrderInfo(orderId).enqueue(new PayResponseCallback(resultHandler, 1));
        }
    }
}
