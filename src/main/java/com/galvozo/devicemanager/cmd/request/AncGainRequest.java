package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Sets the noise cancelling level (0-based). */
public class AncGainRequest extends Request {
    public static final byte COMMAND = 0x25;

    public AncGainRequest(byte value) {
        super(COMMAND, new byte[]{value});
    }
}
