/*
 * Carries an integer errorCode, a message and a list of ActivityData. Fields start at 0 and null
 * until their setters run. If data is never set it stays null, so it needs a check before
 * iterating.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class ActivityListResponse {

    private int errorCode;

    private String message;

    private List<ActivityData> data;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<ActivityData> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<ActivityData> data) {
        this.data = data;
    }

    public void setErrorCode(int error_code) {
        this.errorCode = error_code;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    @Override
    public String toString() {
        return "ActivityListResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
