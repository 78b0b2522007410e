package com.selviro.ai.data;

/** A machine translation result. */
public class TranslateData {
    private String tag;
    private String srcLang;
    private String outLang;
    private String srcText;
    private String outText;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(String srcLang) {
        this.srcLang = srcLang;
    }

    public void setOutLang(String outLang) {
        this.outLang = outLang;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getOutText() {
        return outText;
    }

    public void setOutText(String outText) {
        this.outText = outText;
    }
}
