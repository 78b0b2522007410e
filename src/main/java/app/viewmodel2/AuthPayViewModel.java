package app.viewmodel2;

public final class AuthPayViewModel extends androidx.lifecycle.v0_2 {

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

}
