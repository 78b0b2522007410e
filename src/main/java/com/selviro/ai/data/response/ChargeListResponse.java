package com.selviro.ai.data.response;

import java.util.List;

/** The plans on sale. */
public class ChargeListResponse {
    private int errorCode;
    private List<ChargeInfo> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<ChargeInfo> getData() {
        return data;
    }
}
