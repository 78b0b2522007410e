/*
 * Declares the device-settings operations: requesting status, setting noise mode, restoring
 * defaults, renaming, setting a view listener and releasing registrations.
 */
package app.bluetooth.upgrade;

import app.core.CallbackDispatcher;
import volume.VolumeLevel;
import app.viewmodel.ViewEventHandler;

public interface DeviceSettingsModel {
    void release();

    void requestStatus();

    void setListener(ViewEventHandler listener);

    void setNoiseMode(VolumeLevel level);

    void applyDefaults(CallbackDispatcher callback);

    void setDeviceName(String name, ResultCallback callback);
}
