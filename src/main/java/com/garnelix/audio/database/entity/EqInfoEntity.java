package com.garnelix.audio.database.entity;

import java.util.ArrayList;
import java.util.List;

/** A saved custom EQ of one device (table eq_info, keyed by device tag and slot). */
public class EqInfoEntity {
    private String deviceTag;
    private int customIndex;
    private String name;
    private List<Integer> freq;
    private ArrayList<Float> gain;

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getFreq() {
        return freq;
    }

    public void setFreq(List<Integer> freq) {
        this.freq = freq;
    }

    public ArrayList<Float> getGain() {
        return gain;
    }

    public void setGain(ArrayList<Float> gain) {
        this.gain = gain;
    }
}
