/*
 * Holds an errorCode and message with a list of MusicData. Fields sit at 0 or null until set, and
 * an absent list is null rather than empty, so guard it before looping.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class MusicListResponse {

    private int errorCode;

    private String message;

    private List<MusicData> data;

    /**
     * Returns the list reference, so edits through it change this response.
     */
    public List<MusicData> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<MusicData> data) {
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
