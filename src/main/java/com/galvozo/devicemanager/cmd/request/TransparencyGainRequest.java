package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Sets the transparency level (0-based). */
public class TransparencyGainRequest extends Request {
    public static final byte COMMAND = 0x26;

    public TransparencyGainRequest(byte value) {
        super(COMMAND, new byte[]{value});
    }
}
