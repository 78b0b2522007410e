package app.viewmodel2;

import com.bumptech.glide.manager.r_2;
import com.selviro.ai.data.response.ChargeInfo;

import account.UserManager;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.remote.ApiClient2;
import app.work.ToastHelper;

public final class AuthPayViewModel extends androidx.lifecycle.ViewModel {
    /** The os type the pay and trial requests report. */
    public static final String OS_TYPE = "android";

    public androidx.lifecycle.c0_2 chargeListLiveData;
    public androidx.lifecycle.c0_2 demoVideoUrlLiveData;
    public androidx.lifecycle.c0_2 trialLiveData;

    /**
     * OrderPollTimer.onFinish reports failure only while this stays false.
     */
    public boolean paid = false;
    public OrderPollTimer orderTimer;

    // Lazily creates the charge list LiveData
    public final androidx.lifecycle.c0_2 getChargeListLiveData() {
        if (chargeListLiveData == null) {
            chargeListLiveData = new androidx.lifecycle.c0_2();
        }
        return chargeListLiveData;
    }

    // Lazily creates the free-trial LiveData; it gets the trial charge when the user may try.
    public final androidx.lifecycle.c0_2 getTrialLiveData() {
        if (trialLiveData == null) {
            trialLiveData = new androidx.lifecycle.c0_2();
        }
        return trialLiveData;
    }

    /** Loads the charges offered for this brand and product into the charge list LiveData. */
    public final void getChargeList(String brandId, String productId) {
        ApiClient2.getApi().getChargeList(brandId, productId).enqueue(new AuthPayCallback(this, 0));
    }

    /** Loads the demo video URL into demoVideoUrlLiveData. */
    public final void getDemoVideo() {
        ApiClient2.getApi().getSetInfo().enqueue(new AuthPayCallback(this, 1));
    }

    /** Asks whether the signed-in user may still try the device for free (trialLiveData). */
    public final void fetchUserEligibleForTrial() {
        ApiClient2.getApi().isUserEligibleForTrial(userId(), AuthManagerHolder.INSTANCE.mac)
                .enqueue(new AuthPayCallback(this, 2));
    }

    /**
     * Activates the free trial (the trial charge, else charge "0") for the device given by brandId,
     * productId, mac and name; the connected device's own ids go in the dev_ fields.
     */
    public final void userTrialActivation(String brandId, String productId, String mac, String deviceName,
                                          PayResultListener listener) {
        ChargeInfo trial = trialLiveData == null ? null : (ChargeInfo) trialLiveData.getValue();
        String chargeId = trial != null && trial.getChargeId() != null ? trial.getChargeId() : "0";
        AuthManager auth = AuthManagerHolder.INSTANCE;
        ApiClient2.getApi().activateUserTrial(userId(), chargeId, ToastHelper.appContext.getPackageName(),
                        brandId, productId, mac, deviceName, OS_TYPE, auth.deviceId, auth.bid, auth.pid)
                .enqueue(new PayResponseCallback(listener, 2));
    }

    /** Asks the server for the WeChat pay data of chargeId; listener gets it or the failure. */
    public final void wechatPayment(String chargeId, String payType, String brandId, String productId, String mac,
                                    String deviceName, PayResultListener listener) {
        AuthManager auth = AuthManagerHolder.INSTANCE;
        ApiClient2.getApi().getChargePayData(chargeId, payType, brandId, productId, mac, deviceName, OS_TYPE,
                        auth.deviceId, auth.bid, auth.pid)
                .enqueue(new PayResponseCallback(listener, 0));
    }

    /** The signed-in user's id, or null with no one signed in. */
    private static String userId() {
        r_2 session = UserManager.session;
        return session.v() && session.p() != null ? session.p().getUid() : null;
    }

}
