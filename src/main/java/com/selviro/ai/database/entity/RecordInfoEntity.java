package com.selviro.ai.database.entity;

/**
 * A saved recording (table record_info). audioFilePath, partListJson, remark, sessionId and
 * summary are working values of the recording screens and are not stored in the table.
 */
public class RecordInfoEntity {
    public long id;
    public String title;
    public int recordType;
    public long startTime;
    public long endTime;
    public long addTime;
    public long duration;
    public String tag;
    public String filePath;
    public String listData;
    public String textData;
    public String summaryData;
    public String mindMapData;
    public String lang;
    public String audioFilePath;
    public String partListJson;
    public String remark;
    public String sessionId;
    public String summary;

    @Override
    public final String toString() {
        return "RecordInfoEntity{id=" + id + ", title='" + title + "', recordType=" + recordType
                + ", startTime=" + startTime + ", endTime=" + endTime + ", addTime=" + addTime
                + ", duration=" + duration + ", tag='" + tag + "', filePath='" + filePath
                + "', lang='" + lang + "'}";
    }
}
