package com.galvozo.fota.cmd.notification;

import com.galvozo.devicemanager.DeviceCommManager;

/** An OTA state report from the device: state (1 paused, 2 finished, 3 error) and an error code. */
public class OtaStateNotificationCallable implements DeviceCommManager.PayloadHandler {
    public static final int STATE_PAUSED = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_ERROR = 3;

    /** The parsed report. */
    public static class OtaState {
        public final int state;
        public final int code;

        public OtaState(int state, int code) {
            this.state = state;
            this.code = code;
        }
    }

    @Override
    public Object handle(byte[] payload) {
        int state = payload != null && payload.length > 0 ? payload[0] & 0xFF : 0;
        int code = payload != null && payload.length > 1 ? payload[1] & 0xFF : 0;
        return new OtaState(state, code);
    }
}
