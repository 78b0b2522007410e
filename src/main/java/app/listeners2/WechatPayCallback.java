/*
 * Takes the payment data fetched for an order and launches a WeChat pay request from the pay
 * screen. It registers an AuthPayResultListener for the order under the activity's tag, copies the
 * payment fields into a PayReq and sends it through the activity's WeChat API. If sendReq accepts
 * the request, it shows a non-cancelable loading dialog and arms a 60-second timeout; otherwise it
 * clears the waiting flag and shows a failure tip. The work runs while holding the activity's
 * monitor, which is shared with any other code that synchronizes on it.
 */
package app.listeners2;

import androidx.lifecycle.b0_2;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selviro.ai.data.response.PayData;
import com.selviro.ai.data.response.PayDataInfo;
import com.selviro.ai.ui.AuthPayActivity;

import app.audio.DefaultInstanceHolder;
import app.config.LifecycleHolder2;
import app.viewmodel2.PayResultListener;
import dialog.LoadingDialog;
import text.charset.EventBus;

public final class WechatPayCallback implements PayResultListener {

    public final AuthPayActivity activity;

    public WechatPayCallback(AuthPayActivity authPayActivity) {
        this.activity = authPayActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        PayDataInfo info = (PayDataInfo) object;
        AuthPayActivity a = this.activity;
        int i = AuthPayActivity.DEFAULT_SELECTION;
        synchronized (a) {
            String orderId = info.getOrderId();
            PayData payData = info.getPayData();
            // Needs e_2.L to be false for the order id and the pay data to be non-null. Otherwise
            // a failure tip is shown and no listener is registered.
            if (!e_2.L(orderId) && (payData != null)) {
                b0_2 holder = LifecycleHolder2.instance;
                String tag = activity.tag;
                AuthPayResultListener listener = new AuthPayResultListener(activity, orderId);
                // The listener is registered under the activity tag before sendReq is called.
                holder.a_5.put(tag, listener);
                PayReq req = new PayReq();
                req.appId = payData.getAppId();
                req.partnerId = payData.getPartnerId();
                req.prepayId = payData.getPrepayId();
                req.packageValue = payData.getPackageValue();
                req.nonceStr = payData.getNonceStr();
                req.timeStamp = payData.getTimeStamp();
                req.sign = payData.getSign();
                // A false result means the request was not sent, which the else branch handles.
                boolean flag = activity.wxApi.sendReq(req);
                if (flag) {
                    LoadingDialog dialog = activity.loadingDialog;
                    if (!dialog.isShowing()) {
                        boolean cancelable = false;
                        dialog.setCancelable(cancelable);
                        dialog.show(activity.fragmentManager(), activity.tag);
                    }
                    // restarts the one-minute payment timeout
                    EventBus bus = DefaultInstanceHolder.instance;
                    Runnable runnable = activity.paymentTimeoutTask;
                    // Removing first leaves a single pending timeout. For example, two sends 20 s
                    // apart leave one run, 60 s after the second send.
                    bus.removeCallbacks(runnable);
                    EventBus bus2 = DefaultInstanceHolder.instance;
                    bus2.postDelayed(runnable, 60000L);
                    // waitingForPayment and waitStartTime are set only after a request was
                    // actually sent.
                    activity.waitingForPayment = true;
                    activity.waitStartTime = System.currentTimeMillis();
                } else {
                    activity.waitingForPayment = false;
                    // The pending timeout is cancelled because no payment is now awaited.
                    DefaultInstanceHolder.instance.removeCallbacks(activity.paymentTimeoutTask);
                    String msg = activity.getString(R.string.payment_failed);
                    activity.showTipDialog(msg, null);
                }
            }
            else {
                activity.showTipDialog(activity.getString(R.string.payment_failed), null);
            }
        }
    }

    @Override
    public final void onFail() {
        AuthPayActivity a = this.activity;
        String msg = a.getString(R.string.payment_info_get_error);
        int i = AuthPayActivity.DEFAULT_SELECTION;
        a.showTipDialog(msg, null);
    }
}
