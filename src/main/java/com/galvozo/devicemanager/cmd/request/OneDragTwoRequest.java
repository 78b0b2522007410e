package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Switches the connection to two phones at once: 1 on, 0 off. */
public class OneDragTwoRequest extends Request {
    public static final byte COMMAND = 0x28;

    public OneDragTwoRequest(byte value) {
        super(COMMAND, new byte[]{value});
    }
}
