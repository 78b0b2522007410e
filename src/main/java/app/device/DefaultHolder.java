/*
 * Holds one shared BluetoothHolder built from null, to serve as an empty value.
 */
package app.device;

import app.dispatch2.BluetoothHolder;

public abstract class DefaultHolder {
    public static final BluetoothHolder emptyValue = new BluetoothHolder((Object)null);
}
