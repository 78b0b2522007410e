package com.galvozo.devicemanager.models;

import java.util.Arrays;

/** The EQ the device reports: the preset/slot index, then one signed gain (dB) per band. */
public class RemoteEqSetting {
    private final byte mode;
    private final byte[] gains;

    public RemoteEqSetting(byte[] data) {
        mode = data.length > 0 ? data[0] : 0;
        gains = data.length > 1 ? Arrays.copyOfRange(data, 1, data.length) : new byte[0];
    }

    public byte getMode() {
        return mode;
    }

    public byte[] getGains() {
        return gains;
    }

    @Override
    public String toString() {
        return "RemoteEqSetting{mode=" + mode + ", gains=" + Arrays.toString(gains) + "}";
    }
}
