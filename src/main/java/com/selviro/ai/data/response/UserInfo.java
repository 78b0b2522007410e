package com.selviro.ai.data.response;

/** A user account as the server sends it. */
public class UserInfo {
    private String uid;
    private String uuid;
    private String openId;
    private String userName;
    private String nickName;
    private String email;
    private String iconUrl;

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
