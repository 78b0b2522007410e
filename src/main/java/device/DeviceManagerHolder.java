package device;

import app.device.DeviceManager;
import app.device.DeviceManager2;

/** Where the bluetooth models reach the one process-wide earbud manager. */
public final class DeviceManagerHolder {
    public static final DeviceManager2 INSTANCE = DeviceManager.getInstance();
    public static final DeviceManager2 instance = INSTANCE;

    private DeviceManagerHolder() {
    }
}
