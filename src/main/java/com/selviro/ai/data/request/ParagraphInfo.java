package com.selviro.ai.data.request;

/** One paragraph of text to summarise. */
public class ParagraphInfo {
    private String ws;

    public void setWs(String ws) {
        this.ws = ws;
    }
}
