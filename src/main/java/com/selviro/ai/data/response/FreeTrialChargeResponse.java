package com.selviro.ai.data.response;

/** The free trial plan the user may take, if any. */
public class FreeTrialChargeResponse {
    private int errorCode;
    private ChargeInfo data;

    public int getErrorCode() {
        return errorCode;
    }

    public ChargeInfo getData() {
        return data;
    }
}
