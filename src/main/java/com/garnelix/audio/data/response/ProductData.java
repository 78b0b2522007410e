package com.garnelix.audio.data.response;

import java.util.List;

/** A product in the shop list. */
public class ProductData {
    private String id;
    private String pid;
    private String name;
    private List<String> image;
    private String instructionsPage;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public List<String> getImage() {
        return image;
    }

    public String getInstructionsPage() {
        return instructionsPage;
    }
}
