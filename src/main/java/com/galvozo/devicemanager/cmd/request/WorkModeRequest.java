package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Switches the low-latency (game) mode: 1 on, 0 off. */
public class WorkModeRequest extends Request {
    public static final byte COMMAND = 0x27;

    public WorkModeRequest(byte value) {
        super(COMMAND, new byte[]{value});
    }
}
