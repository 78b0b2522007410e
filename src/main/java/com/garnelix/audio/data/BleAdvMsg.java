package com.garnelix.audio.data;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The earbuds' BLE advertisement (manufacturer data of the app's company id): classic MAC (6
 * bytes), brand id and product id (2 bytes each, big-endian), classic link state (1 byte, 1 =
 * connected) and then the licence as ASCII. A short record leaves the missing fields empty.
 */
public class BleAdvMsg {
    private String edrMac;
    private int bid;
    private int pid;
    private int edrConnectState;
    private String license;

    public BleAdvMsg(byte[] data) {
        if (data == null) return;
        if (data.length >= 6) {
            edrMac = String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X",
                    data[0] & 0xFF, data[1] & 0xFF, data[2] & 0xFF, data[3] & 0xFF, data[4] & 0xFF, data[5] & 0xFF);
        }
        if (data.length >= 8) bid = ((data[6] & 0xFF) << 8) | (data[7] & 0xFF);
        if (data.length >= 10) pid = ((data[8] & 0xFF) << 8) | (data[9] & 0xFF);
        if (data.length >= 11) edrConnectState = data[10] & 0xFF;
        if (data.length > 11) license = new String(data, 11, data.length - 11, StandardCharsets.US_ASCII).trim();
    }

    public String getEdrMac() {
        return edrMac;
    }

    public int getBid() {
        return bid;
    }

    public int getPid() {
        return pid;
    }

    public int getEdrConnectState() {
        return edrConnectState;
    }

    public String getLicense() {
        return license;
    }

    @Override
    public String toString() {
        return "BleAdvMsg{edrMac='" + edrMac + "', bid=" + bid + ", pid=" + pid + ", edrConnectState=" + edrConnectState + "}";
    }
}
