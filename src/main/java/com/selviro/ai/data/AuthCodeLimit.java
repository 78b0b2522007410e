package com.selviro.ai.data;

/** A brand/product pair the licence is limited to. */
public class AuthCodeLimit {
    private String bid;
    private String pid;

    public String getBid() {
        return bid;
    }

    public String getPid() {
        return pid;
    }
}
