package com.galvozo.fota.cmd.response;

import com.galvozo.devicemanager.DeviceCommManager;

/**
 * The device's answer to an OTA request: 1 byte (1 = the update is allowed) and the offset it
 * already holds (4 bytes, little-endian; above 0 the transfer continues from there).
 */
public class OtaInfoResponseCallable implements DeviceCommManager.PayloadHandler {
    /** The parsed answer. */
    public static class OtaInfoResponse {
        public final boolean allowUpdate;
        public final int offset;

        public OtaInfoResponse(boolean allowUpdate, int offset) {
            this.allowUpdate = allowUpdate;
            this.offset = offset;
        }
    }

    @Override
    public Object handle(byte[] payload) {
        boolean allow = payload != null && payload.length > 0 && payload[0] == 1;
        int offset = 0;
        if (payload != null && payload.length >= 5) {
            offset = (payload[1] & 0xFF) | ((payload[2] & 0xFF) << 8) | ((payload[3] & 0xFF) << 16) | ((payload[4] & 0xFF) << 24);
        }
        return new OtaInfoResponse(allow, offset);
    }
}
