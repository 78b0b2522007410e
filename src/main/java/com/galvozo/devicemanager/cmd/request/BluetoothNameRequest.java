package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

import java.nio.charset.StandardCharsets;

/** Renames the earbuds (UTF-8, at most 32 bytes). */
public class BluetoothNameRequest extends Request {
    public static final byte COMMAND = 0x23;

    public BluetoothNameRequest(String name) {
        super(COMMAND, encode(name));
    }

    private static byte[] encode(String name) {
        byte[] bytes = (name != null ? name : "").getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= 32) return bytes;
        byte[] cut = new byte[32];
        System.arraycopy(bytes, 0, cut, 0, 32);
        return cut;
    }
}
