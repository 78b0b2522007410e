package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.bluetooth.upgrade.DeviceSettingModel;
import app.bluetooth.upgrade.EventMessage;
import app.bluetooth.upgrade.KeySettingModelImpl;
import app.bluetooth.upgrade.KeySettingModelJLImpl;
import app.device.DeviceManager;

import com.garnelix.audio.data.DeviceSide;

/**
 * Type 2 gets KeySettingModelImpl; every other type gets KeySettingModelJLImpl.
 */
public final class DeviceSideViewModel extends ViewModel {
    public final DeviceSettingModel deviceManager;
    public final EventMessage connectionObserver;
    public DeviceSide deviceSide;
    public androidx.lifecycle.c0_2 connectionStatus;
    public androidx.lifecycle.c0_2 deviceStatus;
    /** The key map (UiInfo) the screen shows; created by the screen on first use. */
    public androidx.lifecycle.c0_2 uiInfoData;
    /** The key map as the device model last reported it; refresh() hands it out again. */
    public final UiViewModel uiInfo = new UiViewModel();
    /** Callbacks waiting for the key map (the screen's uiInfoData); start() requests it. */
    public final UiInfoRequestQueue requestQueue = new UiInfoRequestQueue(this);

    public DeviceSideViewModel() {
        this.connectionObserver = new EventMessage(7, this);
        if (DeviceManager.instance.getDeviceType() == 2) {
            this.deviceManager = new KeySettingModelImpl();
        } else {
            this.deviceManager = new KeySettingModelJLImpl();
        }
    }

    @Override
    public final void onCleared() {
        // Removal runs whether or not the observer was ever added.
        DeviceManager.instance.removeListener(this.connectionObserver);
    }

    /**
     * Returns deviceStatus, creating it and registering the connection observer only on the first
     * call.
     */
    public final androidx.lifecycle.c0_2 getConnectionStatus() {
        if (deviceStatus == null) {
            deviceStatus = new androidx.lifecycle.c0_2();
            DeviceManager.instance.addListener(this.connectionObserver);
        }
        return deviceStatus;
    }
}
