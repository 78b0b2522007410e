package com.selviro.ai.data;

/** A speech recognition result; state 2 is the final one. */
public class ASRData {
    private int state;
    private String text;

    public ASRData(int state, String text) {
        this.state = state;
        this.text = text;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }
}
