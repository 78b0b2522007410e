package com.galvozo.devicemanager.cmd.payloadhandler;

import com.galvozo.devicemanager.DeviceCommManager;

/** The device's maximum packet size: 2 bytes, little-endian, as an Integer (null if short). */
public class MtuPayloadHandler implements DeviceCommManager.PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        if (payload == null || payload.length < 2) return null;
        return (payload[0] & 0xFF) | ((payload[1] & 0xFF) << 8);
    }
}
