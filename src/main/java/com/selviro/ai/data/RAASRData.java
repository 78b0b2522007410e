package com.selviro.ai.data;

import java.util.ArrayList;

/** A whole-file transcription: order id, length, full text and its sentences. */
public class RAASRData {
    private String orderId;
    private long duration;
    private String textData;
    private ArrayList<RAASRPartData> partDataList;
    private String audioFilePath;

    public RAASRData(String orderId, long duration, String textData, ArrayList<RAASRPartData> partDataList) {
        this.orderId = orderId;
        this.duration = duration;
        this.textData = textData;
        this.partDataList = partDataList;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getDuration() {
        return duration;
    }

    public String getTextData() {
        return textData;
    }

    public ArrayList<RAASRPartData> getPartDataList() {
        return partDataList;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    /** One sentence with its start and end time in ms. */
    public static class RAASRPartData {
        private String data;
        private long startTime;
        private long endTime;

        public RAASRPartData(String data, long startTime, long endTime) {
            this.data = data;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getData() {
            return data;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
