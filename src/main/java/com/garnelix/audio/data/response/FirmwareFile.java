package com.garnelix.audio.data.response;

/** A firmware file to download. */
public class FirmwareFile {
    private String name;
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "FirmwareFile{name='" + name + "', url='" + url + "'}";
    }
}
