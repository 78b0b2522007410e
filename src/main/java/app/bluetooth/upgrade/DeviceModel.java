/*
 * Contract between the UI layer and an earbud connection. Each setting pairs a command method that
 * sends a value with a set*Callback method that registers who hears the device's reports. release
 * detaches whatever the implementation registered.
 */
package app.bluetooth.upgrade;

import app.core.CallbackDispatcher;
import app.model.AncMode;
import app.settings.SwitchState;
import app.viewmodel.DeviceInfoObserver;

public interface DeviceModel {

    void release();

    void setConnectionCallback(DeviceInfoObserver callback);

    void notifyCurrentConnection();

    void setBluetoothName(String name, CallbackDispatcher callback);

    void setDeviceInfoCallback(DeviceInfoObserver callback);

    void getDeviceInfo();

    /**
     * In DeviceModelImpl this asks the device itself, while getDeviceInfo only passes on the
     * record already held.
     */
    void requestDeviceInfo();

    void setLowLatencyCallback(DeviceInfoObserver callback);

    void sendOneDragTwo(SwitchState state);

    void setOneDragTwoCallback(DeviceInfoObserver callback);

    void setWorkMode(SwitchState state);

    void setWorkModeCallback(DeviceInfoObserver callback);

    void setAncMode(AncMode ancMode);

    void setAncModeCallback(DeviceInfoObserver callback);

    void setAncGain(int level);

    void setAncGainCallback(DeviceInfoObserver callback);

    void setTransparencyGain(int level);

    void setTransparencyGainCallback(DeviceInfoObserver callback);
}
