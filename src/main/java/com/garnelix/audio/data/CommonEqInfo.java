package com.garnelix.audio.data;

/** An EQ setting: preset/slot index (32 and 33 are the custom slots), band frequencies (Hz) and gains (dB). */
public class CommonEqInfo {
    private int index;
    private int[] freq;
    private float[] gain;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int[] getFreq() {
        return freq;
    }

    public void setFreq(int[] freq) {
        this.freq = freq;
    }

    public float[] getGain() {
        return gain;
    }

    public void setGain(float[] gain) {
        this.gain = gain;
    }
}
