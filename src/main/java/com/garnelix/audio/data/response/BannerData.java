package com.garnelix.audio.data.response;

/** A home page banner. */
public class BannerData {
    private String id;
    private String name;
    private String image;
    private String url;
}
