/*
 * Holds an errorCode and message alongside a list of BannerData. Each field is 0 or null until
 * set, and a missing list comes back null rather than empty. Callers should check it before
 * looping.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class BannerListResponse {

    private int errorCode;

    private String message;

    private List<BannerData> data;

    /**
     * Returns the field reference, so changes to the list show up in this object.
     */
    public List<BannerData> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<BannerData> data) {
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
