package com.garnelix.audio.data.response;

/** A pop-up background picture. */
public class DialogBgData {
    private String id;
    private String type;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
