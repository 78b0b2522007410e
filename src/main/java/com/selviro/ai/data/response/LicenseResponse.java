package com.selviro.ai.data.response;

/** The licence check reply: the licence data and its type. */
public class LicenseResponse {
    private int errorCode;
    private String message;
    private String data;
    private String licenseType;
    private String isTranslation;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getIsTranslation() {
        return isTranslation;
    }
}
