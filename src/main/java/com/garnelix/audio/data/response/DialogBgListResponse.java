/*
 * Wraps an errorCode and message around a list of DialogBgData. Fields are 0 or null until the
 * setters fill them, and a missing list comes back null, not empty. Check it before iterating.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class DialogBgListResponse {

    private int errorCode;

    private String message;

    private List<DialogBgData> data;

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public List<DialogBgData> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<DialogBgData> data) {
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
        return "MusicListResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
