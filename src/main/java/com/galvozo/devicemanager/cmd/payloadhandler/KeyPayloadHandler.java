package com.galvozo.devicemanager.cmd.payloadhandler;

import com.galvozo.devicemanager.DeviceCommManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Key bindings as pairs of bytes (key action code, function code), as a Map in device order. */
public class KeyPayloadHandler implements DeviceCommManager.PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        Map<Integer, Integer> keyMap = new LinkedHashMap<>();
        if (payload == null) return keyMap;
        for (int i = 0; i + 1 < payload.length; i += 2) {
            keyMap.put(payload[i] & 0xFF, payload[i + 1] & 0xFF);
        }
        return keyMap;
    }
}
