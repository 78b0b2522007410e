/*
 * Process-wide BluetoothManager, created once when this class is first loaded.
 */
package app.config;

public abstract class BluetoothManagerHolder {

    public static final BluetoothManager INSTANCE = new BluetoothManager();
}
