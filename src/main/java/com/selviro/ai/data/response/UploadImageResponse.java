package com.selviro.ai.data.response;

/** Reply to an image upload. */
public class UploadImageResponse {
    private int errorCode;
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
