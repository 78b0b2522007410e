/*
 * Holds one record's data as public mutable fields, with no validation or logic. The only behavior
 * is a debug string listing all fifteen fields.
 */
package com.selviro.ai.database.entity;

public class CallTransInfoEntity {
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
    public String langOur;
    public String langOther;

    @Override
    public final String toString() {
        // Builds the text by plain concatenation, so null strings print as "null". String fields
        // are wrapped in single quotes, but quotes inside a value are not escaped.
        return "CallTransInfoEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", recordType=" + recordType +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", addTime=" + addTime +
                ", duration=" + duration +
                ", tag='" + tag + '\'' +
                ", filePath='" + filePath + '\'' +
                ", listData='" + listData + '\'' +
                ", textData='" + textData + '\'' +
                ", summaryData='" + summaryData + '\'' +
                ", mindMapData='" + mindMapData + '\'' +
                ", langOur='" + langOur + '\'' +
                ", langOther='" + langOther + '\'' +
                '}';
    }
}
