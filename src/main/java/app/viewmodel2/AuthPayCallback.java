/*
 * Handles the three requests AuthPayViewModel enqueues, chosen by kind: 0 for the charge list, 1
 * for the demo video URL, and any other value for free-trial eligibility. A successful response
 * with usable data is posted into the matching field of the shared view model, and that field is
 * created on first use. Every other outcome is only logged. The trial charge stored here is what
 * AuthPayViewModel.userTrialActivation later reads for its charge id, so fetchUserEligibleForTrial
 * has to complete first if activation is to send a real id rather than "0".
 */
package app.viewmodel2;

import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.FreeTrialChargeResponse;
import com.selviro.ai.data.response.SetInfo;

import app.audio.FeatureLogger;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class AuthPayCallback implements ApiCallback {
    public final int kind;
    public final AuthPayViewModel viewModel;

    /**
     * All branches store the same view model; kind alone picks the response handling, and it must
     * match the request or the body cast in onResponse fails.
     */
    public AuthPayCallback(AuthPayViewModel authPayViewModel, int i0) {
        this.kind = i0;

        switch (i0) {
            case 0 -> {
                this.viewModel = authPayViewModel;
            }
            case 1 -> {
                this.viewModel = authPayViewModel;
            }
            default -> this.viewModel = authPayViewModel;
        }
    }

    @Override  // app.network.ApiCallback
    public final void onResponse(ApiCall call, ApiResponse r) {
        switch (this.kind) {
            case 0: {
                // When isSuccessful is false nothing is logged or posted, so observers simply get
                // no new value.
                if (r.isSuccessful()) {
                    ChargeListResponse rsp = (ChargeListResponse) r.body;
                    if (rsp != null && rsp.getData() != null) {
                        FeatureLogger.logInfo("AuthPayViewModel", "fetchChargeList" + rsp);
                        // getChargeListLiveData creates the field if needed before the list is
                        // posted.
                        this.viewModel.getChargeListLiveData().setOrPostValue(rsp.getData());
                    } else {
                        FeatureLogger.logError("AuthPayViewModel", "fetchChargeList error");
                    }
                }
                break;
            }
            case 1: {
                if (r.isSuccessful()) {
                    CommonResponse rsp = (CommonResponse) r.body;
                    if (rsp != null && rsp.getData() != null) {
                        SetInfo videoUrlInfo = (SetInfo) rsp.getData();
                        // If e_2.L returns true for the URL, only an error is logged and
                        // demoVideoUrlLiveData keeps its old value.
                        if (com.google.android.material.textfield.e_2.L(videoUrlInfo.getDemoVideoUrl())) {
                            FeatureLogger.logError("AuthPayViewModel", "fetchVideoDemoUrl null");
                        } else {
                            if (this.viewModel.demoVideoUrlLiveData == null) {
                                this.viewModel.demoVideoUrlLiveData = new androidx.lifecycle.c0_2();
                            }
                            this.viewModel.demoVideoUrlLiveData.setOrPostValue(videoUrlInfo.getDemoVideoUrl());
                        }
                    } else {
                        FeatureLogger.logError("AuthPayViewModel", "fetchVideoDemoUrl error");
                    }
                }
                break;
            }
            default: {
                if (r.isSuccessful()) {
                    FreeTrialChargeResponse rsp = (FreeTrialChargeResponse) r.body;
                    if (rsp != null && rsp.getData() != null) {
                        ChargeInfo result = rsp.getData();
                        // A trial is posted only when a charge id is present; without one the
                        // previous trial value stays, and userTrialActivation falls back to charge
                        // "0".
                        if (result != null && result.getChargeId() != null) {
                            FeatureLogger.logInfo("AuthPayViewModel", "fetchUserEligibleForTrial result: " + result);
                            if (this.viewModel.trialLiveData == null) {
                                this.viewModel.trialLiveData = new androidx.lifecycle.c0_2();
                            }
                            this.viewModel.trialLiveData.setOrPostValue(result);
                        } else {
                            FeatureLogger.logError("AuthPayViewModel", "fetchUserEligibleForTrial error: ChargeInfo is null");
                        }
                    } else {
                        FeatureLogger.logError("AuthPayViewModel", "fetchUserEligibleForTrial error: response data is null");
                    }
                }
                break;
            }
        }
    }

    @Override  // app.network.ApiCallback
    public final void onFailure(ApiCall call, Throwable t) {
        // Failures are only logged: kinds 0 and 1 append the throwable itself, while the rest
        // append only its message.
        switch (this.kind) {
            case 0: {
                FeatureLogger.logError("AuthPayViewModel", "fetchChargeList error" + t);
                break;
            }
            case 1: {
                FeatureLogger.logError("AuthPayViewModel", "fetchVideoDemoUrl error" + t);
                break;
            }
            default: {
                FeatureLogger.logError("AuthPayViewModel", "fetchUserEligibleForTrial failed: " + t.getMessage());
                break;
            }
        }
    }
}
