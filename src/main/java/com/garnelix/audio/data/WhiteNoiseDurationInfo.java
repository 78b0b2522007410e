/*
 * Holds a progress int with start and end time strings. The no-argument constructor leaves
 * progress at 0 and both times null, while the other constructor sets all three at once. No value
 * is validated or parsed.
 */
package com.garnelix.audio.data;

public class WhiteNoiseDurationInfo {

    private int progress;

    private String endTime;

    private String startTime;

    public WhiteNoiseDurationInfo() {
    }

    /**
     * Arguments run progress, endTime, then startTime, with the end before the start.
     */
    public WhiteNoiseDurationInfo(int progress, String endTime, String startTime) {
        this.progress = progress;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getProgress() {
        return progress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
