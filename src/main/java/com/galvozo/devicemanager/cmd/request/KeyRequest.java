package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Binds a function to a key action (side and press type); the device answers with a TLV result. */
public class KeyRequest extends Request {
    public static final byte COMMAND = 0x22;

    public KeyRequest(byte action, byte function) {
        super(COMMAND, new byte[]{action, function});
    }
}
