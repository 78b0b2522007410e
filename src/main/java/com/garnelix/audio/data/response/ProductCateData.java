/*
 * Holds one product category as three strings: cateId, name and cateImage, all null until set. No
 * toString override exists, so logs show only the default object identity.
 */
package com.garnelix.audio.data.response;

public class ProductCateData {

    private String cateId;

    private String name;

    private String cateImage;

    public String getCateId() {
        return cateId;
    }

    public String getCateImage() {
        return cateImage;
    }

    public String getName() {
        return name;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setCateImage(String cateImage) {
        this.cateImage = cateImage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
