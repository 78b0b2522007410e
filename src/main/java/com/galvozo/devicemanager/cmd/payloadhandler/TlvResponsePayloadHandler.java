package com.galvozo.devicemanager.cmd.payloadhandler;

import com.galvozo.devicemanager.DeviceCommManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** A response made of TLV items (type, length, value) as a Map from type to value. */
public class TlvResponsePayloadHandler implements DeviceCommManager.PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        Map<Integer, byte[]> items = new LinkedHashMap<>();
        int i = 0;
        while (payload != null && i + 2 <= payload.length) {
            int type = payload[i] & 0xFF;
            int len = payload[i + 1] & 0xFF;
            int end = Math.min(payload.length, i + 2 + len);
            items.put(type, Arrays.copyOfRange(payload, i + 2, end));
            i = end;
        }
        return items;
    }
}
