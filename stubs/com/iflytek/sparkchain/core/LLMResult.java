// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): one LLM answer frame.
package com.iflytek.sparkchain.core;

public class LLMResult {
    private final String sid;
    private final String role;
    private final String content;
    private final int status;
    private final byte[] image;
    private final int completionTokens;
    private final int promptTokens;
    private final int totalTokens;

    public LLMResult(String sid, String role, String content, int status, byte[] image, int completionTokens, int promptTokens, int totalTokens) {
        this.sid = sid;
        this.role = role;
        this.content = content;
        this.status = status;
        this.image = image;
        this.completionTokens = completionTokens;
        this.promptTokens = promptTokens;
        this.totalTokens = totalTokens;
    }

    public String getSid() { return sid; }

    public String getRole() { return role; }

    public String getContent() { return content; }

    public int getStatus() { return status; }

    public byte[] getImage() { return image; }

    public int getCompletionTokens() { return completionTokens; }

    public int getPromptTokens() { return promptTokens; }

    public int getTotalTokens() { return totalTokens; }
}
