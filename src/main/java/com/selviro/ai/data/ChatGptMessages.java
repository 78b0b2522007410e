package com.selviro.ai.data;

/** A chat-completions message (role system/user/assistant). */
public class ChatGptMessages {
    private String role;
    private String content;

    public ChatGptMessages(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }
}
