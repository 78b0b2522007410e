// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the equaliser: mode, band frequencies and gains.
package com.jieli.bluetooth.bean.device.eq;

public class EqInfo {
    private int mode;
    private int[] freqs = new int[0];
    private byte[] value = new byte[0];

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public int[] getFreqs() { return freqs; }

    public void setFreqs(int[] freqs) { this.freqs = freqs; }

    public byte[] getValue() { return value; }

    public void setValue(byte[] value) { this.value = value; }

    /** Number of bands. */
    public int getCount() { return value == null ? 0 : value.length; }
}
