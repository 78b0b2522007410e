/*
 * Holds one category as an ID string and a name string, both null until set. There is no toString
 * override, so logs show only the default object identity.
 */
package com.garnelix.audio.data.response;

public class DialogBgCateData {

    private String cateId;

    private String name;

    public String getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
