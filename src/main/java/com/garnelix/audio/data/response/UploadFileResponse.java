package com.garnelix.audio.data.response;

/** Reply to an avatar upload: the stored file's path. */
public class UploadFileResponse {
    private int errorCode;
    private String message;
    private UploadFileData data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public UploadFileData getData() {
        return data;
    }

    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
