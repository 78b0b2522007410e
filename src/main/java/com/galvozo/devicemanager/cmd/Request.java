package com.galvozo.devicemanager.cmd;

/** A command frame to the earbuds: a command id and its payload bytes. */
public class Request {
    private final byte command;
    private final byte[] payload;

    public Request(byte command, byte[] payload) {
        this.command = command;
        this.payload = payload != null ? payload : new byte[0];
    }

    public byte getCommand() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{command=" + (command & 0xFF) + ", length=" + payload.length + "}";
    }
}
