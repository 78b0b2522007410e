package com.selviro.ai.data;

import com.selviro.ai.constant.Role;

/** One translated utterance: source text and its translation, spoken by role A or B. */
public class ChatListItem {
    private String id;
    private String src;
    private String srcLang;
    private String trans;
    private String transLang;
    private Role role;
    private long time;
    private boolean playing;

    public ChatListItem(String id, String src, String srcLang, String trans, String transLang, Role role, long time) {
        this.id = id;
        this.src = src;
        this.srcLang = srcLang;
        this.trans = trans;
        this.transLang = transLang;
        this.role = role;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getTransLang() {
        return transLang;
    }

    public Role getRole() {
        return role;
    }

    public long getTime() {
        return time;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
