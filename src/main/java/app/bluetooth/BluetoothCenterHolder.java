package app.bluetooth;

import app.config.BluetoothManagerHolder;

/**
 * Prepares the Bluetooth side for a connection attempt.
 */
public final class BluetoothCenterHolder {
    public static final BluetoothCenterHolder INSTANCE = new BluetoothCenterHolder();

    private BluetoothCenterHolder() {
    }

    /** A running LE scan is stopped first (the manager's stop task), as scanning slows down
     * connecting. */
    public void prepareConnect() {
        BluetoothManagerHolder.INSTANCE.connectRunnable.run();
    }
}
