package com.selviro.ai.data;

/** An engine error: where it happened, its code and its text. */
public class ErrorMsg {
    private String tag;
    private int code;
    private String msg;

    public ErrorMsg(String tag, int code, String msg) {
        this.tag = tag;
        this.code = code;
        this.msg = msg;
    }

    public String getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code == 0 ? msg : msg + " (" + code + ")";
    }
}
