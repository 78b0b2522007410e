/*
 * Describes one audio item as plain strings: id and cateId, name, singer, image, filePath,
 * addDate, rand and lang. All fields default to null and are set one at a time, so a partly filled
 * record is possible. No value is parsed, so any date or numeric meaning is left to callers.
 * WhiteNoiseListItem and several list responses carry instances of this class.
 */
package com.garnelix.audio.data.response;

public class MusicData {

    private String id;

    private String cateId;

    private String name;

    private String singer;

    private String image;

    private String filePath;

    private String addDate;

    private String rand;

    /**
     * 语言
     */
    private String lang;

    /**
     * Returned as raw text, with no date parsing done here.
     */
    public String getAddDate() {
        return addDate;
    }

    public String getCateId() {
        return cateId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    /**
     * Kept as an opaque string and never read by this class.
     */
    public String getRand() {
        return rand;
    }

    public String getSinger() {
        return singer;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    @Override
    public String toString() {
        // Prints all nine fields quoted, and WhiteNoiseListItem toString embeds this full text.
        return "MusicData{" +
                "id='" + id + '\'' +
                ", cateId='" + cateId + '\'' +
                ", name='" + name + '\'' +
                ", singer='" + singer + '\'' +
                ", image='" + image + '\'' +
                ", filePath='" + filePath + '\'' +
                ", addDate='" + addDate + '\'' +
                ", rand='" + rand + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
