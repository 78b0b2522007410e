/*
 * Turns replies to the pay, order-info and trial-activation requests into a single
 * PayResultListener call each: kind 0 handles pay data, kind 1 order info, and any other kind a
 * trial activation. Every branch of onResponse and onFailure ends in either onSuccess or onFail,
 * so callers hear back once per request. The value given to onSuccess depends on kind: a
 * PayDataInfo, an OrderInfo, or Boolean.TRUE. The listener has to cast it accordingly.
 */
package app.viewmodel2;

import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.PayDataInfo;

import app.audio.FeatureLogger;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class PayResponseCallback implements ApiCallback {
    public final int kind;
    public final PayResultListener listener;

    /**
     * All branches store the same listener; kind must match the request so the body casts in
     * onResponse hold.
     */
    public PayResponseCallback(PayResultListener payResultListener, int i0) {
        this.kind = i0;

        switch (i0) {
            case 0: {
                this.listener = payResultListener;
                return;
            }
            case 1: {
                this.listener = payResultListener;
                return;
            }
            default: {
                this.listener = payResultListener;
                return;
            }
        }
    }

    @Override  // app.network.ApiCallback
    public final void onResponse(ApiCall call, ApiResponse r) {
        switch (this.kind) {
            case 0: {
                // A non-successful reply calls onFail without logging, unlike the empty-body cases
                // below.
                if (!r.isSuccessful()) {
                    this.listener.onFail();
                } else {
                    CommonResponse commonResponse = (CommonResponse) r.body;
                    // Missing body, missing data and a null payData all end in onFail; only a
                    // PayDataInfo with payData reaches onSuccess.
                    if (commonResponse != null && commonResponse.getData() != null) {
                        PayDataInfo payDataInfo = (PayDataInfo) commonResponse.getData();
                        FeatureLogger.logInfo("AuthPayViewModel", "payDataInfo" + payDataInfo);
                        if (payDataInfo.getPayData() == null) {
                            FeatureLogger.logError("AuthPayViewModel", "getPayData error");
                            this.listener.onFail();
                        } else {
                            this.listener.onSuccess(payDataInfo);
                        }
                    } else {
                        FeatureLogger.logError("AuthPayViewModel", "getPayData error");
                        this.listener.onFail();
                    }
                }
                break;
            }
            case 1: {
                if (!r.isSuccessful()) {
                    this.listener.onFail();
                } else {
                    CommonResponse commonResponse = (CommonResponse) r.body;
                    // The OrderInfo is passed on whole; this class does not inspect its status and
                    // leaves that to the listener.
                    if (commonResponse != null && commonResponse.getData() != null) {
                        OrderInfo response = (OrderInfo) commonResponse.getData();
                        FeatureLogger.logInfo("AuthPayViewModel", "getOrderInfo" + response);
                        if (response == null) {
                            FeatureLogger.logError("AuthPayViewModel", "getOrderInfo error");
                            this.listener.onFail();
                        } else {
                            this.listener.onSuccess(response);
                        }
                    } else {
                        FeatureLogger.logError("AuthPayViewModel", "getOrderInfo error");
                        this.listener.onFail();
                    }
                }
                break;
            }
            default: {
                if (!r.isSuccessful()) {
                    this.listener.onFail();
                } else {
                    // Activation reads no data, only the error code: 0 gives
                    // onSuccess(Boolean.TRUE), while any other code, say 1, gives onFail after
                    // logging the whole response.
                    CommonResponse result = (CommonResponse) r.body;
                    if (result == null) {
                        FeatureLogger.logError("AuthPayViewModel", "userTrialActivation error: response is null");
                        this.listener.onFail();
                    } else if (result.getErrorCode() == 0) {
                        FeatureLogger.logInfo("AuthPayViewModel", "userTrialActivation success");
                        this.listener.onSuccess(Boolean.TRUE);
                    } else {
                        FeatureLogger.logError("AuthPayViewModel", "userTrialActivation failed with code: " + result);
                        this.listener.onFail();
                    }
                }
                break;
            }
        }
    }

    @Override  // app.network.ApiCallback
    public final void onFailure(ApiCall call, Throwable t) {
        // A transport failure maps to onFail for every kind; only the log text differs.
        switch (this.kind) {
            case 0: {
                FeatureLogger.logError("AuthPayViewModel", "getPayData error" + t);
                this.listener.onFail();
                break;
            }
            case 1: {
                FeatureLogger.logError("AuthPayViewModel", "getOrderInfo error" + t);
                this.listener.onFail();
                break;
            }
            default: {
                FeatureLogger.logError("AuthPayViewModel", "userTrialActivation failed: " + t.getMessage());
                this.listener.onFail();
                break;
            }
        }
    }
}
