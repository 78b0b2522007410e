package com.selviro.ai.data.response;

/** Server-side settings. */
public class SetInfo {
    private String demoVideoUrl;

    public String getDemoVideoUrl() {
        return demoVideoUrl;
    }
}
