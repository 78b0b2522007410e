package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Switches the noise control mode (off, noise cancelling, transparency). */
public class AncModeRequest extends Request {
    public static final byte COMMAND = 0x24;

    public AncModeRequest(byte value) {
        super(COMMAND, new byte[]{value});
    }
}
