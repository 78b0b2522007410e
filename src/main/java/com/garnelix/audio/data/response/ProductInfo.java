package com.garnelix.audio.data.response;

import java.util.List;

/** A product with its current firmware and the files to download. */
public class ProductInfo {
    private String pid;
    private String name;
    private String firmwareVersion;
    private String firmwareUpdateDesc;
    private List<FirmwareFile> firmwareList;

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getFirmwareUpdateDesc() {
        return firmwareUpdateDesc;
    }

    public List<FirmwareFile> getFirmwareList() {
        return firmwareList;
    }

    @Override
    public String toString() {
        return "ProductInfo{pid='" + pid + "', firmwareVersion='" + firmwareVersion + "', firmwareList=" + firmwareList + "}";
    }
}
