package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Sets the prompt-tone level (0-100); the device reports it as info item 0x0B. */
public class PromptToneRequest extends Request {
    public static final byte COMMAND = 0x29;

    public PromptToneRequest(byte level) {
        super(COMMAND, new byte[]{level});
    }
}
