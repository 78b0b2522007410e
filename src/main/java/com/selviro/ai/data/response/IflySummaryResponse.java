package com.selviro.ai.data.response;

/** Summary service envelope: code 0 is success. */
public class IflySummaryResponse<T> {
    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
