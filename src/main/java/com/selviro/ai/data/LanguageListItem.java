package com.selviro.ai.data;

/** A selectable language with the codes each speech/translation engine uses for it. */
public class LanguageListItem {
    private String lang;
    private String language;
    private int langNameResId;
    private int areaImageResId;
    private String itsLang;
    private String aiAsrLang;
    private String accent;
    private String domain;
    private String raasrChannel;
    private boolean isSelect;

    public LanguageListItem(String lang, String language, int langNameResId, int areaImageResId, String itsLang, String aiAsrLang, String accent, String domain, String raasrChannel) {
        this.lang = lang;
        this.language = language;
        this.langNameResId = langNameResId;
        this.areaImageResId = areaImageResId;
        this.itsLang = itsLang;
        this.aiAsrLang = aiAsrLang;
        this.accent = accent;
        this.domain = domain;
        this.raasrChannel = raasrChannel;
    }

    public String getLang() {
        return lang;
    }

    public String getLanguage() {
        return language;
    }

    public int getLangNameResId() {
        return langNameResId;
    }

    public int getAreaImageResId() {
        return areaImageResId;
    }

    public String getItsLang() {
        return itsLang;
    }

    public String getAiAsrLang() {
        return aiAsrLang;
    }

    public String getAccent() {
        return accent;
    }

    public String getDomain() {
        return domain;
    }

    public String getRaasrChannel() {
        return raasrChannel;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
