package com.selviro.ai.data;

/** One chat message: role 0 is the user, 1 the assistant; type 0 text, 1 image (filePath). */
public class AIChatListItem {
    private String sid;
    private int role;
    private int type;
    private String msg;
    private String filePath;
    private boolean playing;

    public AIChatListItem(String sid, int role, String msg) {
        this.sid = sid;
        this.role = role;
        this.msg = msg;
    }

    public String getSid() {
        return sid;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isPlaying() {
        return playing;
    }
}
