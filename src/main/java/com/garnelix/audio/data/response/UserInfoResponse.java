package com.garnelix.audio.data.response;

import com.selviro.ai.data.response.UserInfo;

/** The signed-in user's record. */
public class UserInfoResponse {
    private int errorCode;
    private String message;
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}
