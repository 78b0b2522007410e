/*
 * Holds the details of an app version entirely as strings: a version code and number, versionLog
 * text, file name and size, an isForce value and a URL. Because size and the force value are text
 * too, any numeric comparison or flag test needs parsing by the caller, and nothing here converts
 * or checks values.
 */
package com.garnelix.audio.data.response;

/**
 * 软件新版本信息
 */
public class AppVersionData {

    private String versionCode;

    private String versionLog;

    private String versionNum;

    private String fileSize;

    private String fileName;

    /**
     * Stored as text rather than a boolean, so callers must compare string contents. The accepted
     * values are not fixed by this class.
     */
    private String isForce;

    /**
     * Kept exactly as set, with no format check.
     */
    private String url;


    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes, so a field that was never set appears as 'null'.
        return "AppVersionData{" +
                "versionCode='" + versionCode + '\'' +
                ", versionLog='" + versionLog + '\'' +
                ", versionNum='" + versionNum + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileName='" + fileName + '\'' +
                ", isForce='" + isForce + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
