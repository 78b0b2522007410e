package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Sets the EQ: the preset/slot index followed by one gain byte (dB) per band. */
public class EqRequest extends Request {
    public static final byte COMMAND = 0x20;

    public EqRequest(byte mode, byte[] gains) {
        super(COMMAND, concat(mode, gains));
    }

    private static byte[] concat(byte mode, byte[] gains) {
        byte[] out = new byte[1 + (gains != null ? gains.length : 0)];
        out[0] = mode;
        if (gains != null) System.arraycopy(gains, 0, out, 1, gains.length);
        return out;
    }
}
