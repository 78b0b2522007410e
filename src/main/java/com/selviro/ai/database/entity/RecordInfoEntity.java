package com.selviro.ai.database.entity;

/**
 * A saved recording (table record_info): one field per column. filePath is the audio file,
 * listData the parts (JSON), textData the whole text, summaryData the summary, lang the language
 * it was recorded or imported in.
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

    @Override
    public final String toString() {
        return "RecordInfoEntity{id=" + id + ", title='" + title + "', recordType=" + recordType
                + ", startTime=" + startTime + ", endTime=" + endTime + ", addTime=" + addTime
                + ", duration=" + duration + ", tag='" + tag + "', filePath='" + filePath
                + "', lang='" + lang + "'}";
    }
}
