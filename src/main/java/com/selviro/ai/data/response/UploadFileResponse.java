package com.selviro.ai.data.response;

/** Reply to a log file upload. */
public class UploadFileResponse {
    private int errorCode;
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
