package scan;

import callback.ViewModelCallback;
import device.DeviceManagerHolder;
import v4.DeviceRecord;

/** Helper of the device pop-up scan: the connection state it checks and the view model callback. */
public final class PopupScanHelper {
    public final ConnectManager connectManager = new ConnectManager();
    public ViewModelCallback callback;

    /** The device manager's connection attempts. */
    public static final class ConnectManager {
        /** True while any earbud connection attempt is in progress. */
        public boolean isConnecting() {
            for (Object record : DeviceManagerHolder.INSTANCE.connections.values()) {
                if (((DeviceRecord) record).connecting) {
                    return true;
                }
            }
            return false;
        }
    }
}
