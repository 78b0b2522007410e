package com.garnelix.audio.data.response;

/** The earbud server's response envelope: errorCode 0 is success. */
public class CommonResponse {
    private int errorCode;
    private String message;
    private Object data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
