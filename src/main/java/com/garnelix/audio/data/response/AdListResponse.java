/*
 * Pairs an errorCode and message with a list of AdData. All three start at 0 or null and are
 * filled only through the setters. A missing list comes back as null rather than empty.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class AdListResponse {

    private int errorCode;

    private String message;

    private List<AdData> data;

    /**
     * Hands out the held list reference, so callers mutating it mutate this response.
     */
    public List<AdData> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<AdData> data) {
        this.data = data;
    }

    public void setErrorCode(int error_code) {
        this.errorCode = error_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BannerListResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
