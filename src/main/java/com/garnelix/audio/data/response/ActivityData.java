package com.garnelix.audio.data.response;

/** A promotion shown on the home page. */
public class ActivityData {
    private String id;
    private String name;
    private String image;
    private String url;
}
