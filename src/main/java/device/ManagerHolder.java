package device;

import app.device.BluetoothManager;

/** The one process-wide bluetooth scan manager of the earbud side. */
public final class ManagerHolder {
    public static final BluetoothManager manager = new BluetoothManager();

    private ManagerHolder() {
    }
}
