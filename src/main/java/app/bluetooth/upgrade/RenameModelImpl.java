package app.bluetooth.upgrade;

import app.core.CallbackDispatcher;

/**
 * Renames the connected earbuds; the result (CallbackDispatcher kind 19) is shown on view.
 */
public final class RenameModelImpl {
    /** The screen that shows the outcome (DeviceActivity). */
    public final Object view;

    public RenameModelImpl(Object view) {
        this.view = view;
    }

    public void rename(DeviceModel device, String name) {
        device.setBluetoothName(name, new CallbackDispatcher(19, this));
    }
}
