/*
 * Carries a message code and any payload; DeviceModelImpl registers one with the device manager as
 * its listener.
 */
package app.bluetooth.upgrade;

import app.device.DeviceMessage;

public final class EventMessage extends DeviceMessage {
    public final int what;
    public final Object payload;

    public EventMessage(int what, Object payload) {
        this.what = what;
        this.payload = payload;
    }
}
