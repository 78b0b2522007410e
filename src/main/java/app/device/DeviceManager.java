package app.device;

import android.bluetooth.BluetoothDevice;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.garnelix.audio.data.DeviceInfo;

import java.util.ArrayList;

import product.DeviceStatus;

/**
 * The earbud device manager as callers see it: the one process-wide DeviceManager2 (under the
 * names instance, INSTANCE and manager) and the API that DeviceManager2 implements. It listens to
 * the LE scans of app.device.BluetoothManager (SplashActivity adds it to scanListeners).
 */
public abstract class DeviceManager extends BleDeviceListener {

    public static final DeviceManager2 instance = new DeviceManager2();
    public static final DeviceManager2 INSTANCE = instance;
    public static final DeviceManager2 manager = instance;

    public abstract void addDevice(DeviceInfo device);

    public abstract void addListener(DeviceMessage listener);

    public abstract void removeListener(DeviceMessage listener);

    public abstract void connectSpp(BluetoothDevice device);

    public abstract DeviceInfo getCurrentDevice();

    public abstract DeviceStatus getCurrentDeviceModel();

    public abstract int getCurrentDeviceMode();

    public abstract int getDeviceMode(String address);

    public abstract DefaultDeviceCommManager getCurrentCommManager();

    public abstract DeviceInfo getDevice(String address);

    public abstract ArrayList getDeviceList();

    public abstract void notifySppState(v4.DeviceRecord device, int state);

    public abstract void postDeviceUpdate(DeviceInfo device);

    public abstract void renameDevice(String mac, String name);

    public abstract void setCurrentDevice(String address);

    public abstract void stopAdvBroadcast(String address);

    public static DeviceManager2 getInstance() {
        return instance;
    }

    /** Connects a device over SPP, as the manager does for every product type. */
    public final void connect(BluetoothDevice device) {
        connectSpp(device);
    }

    /** The connection mode of the current device (2: BLE product). */
    public final int getDeviceType() {
        return getCurrentDeviceMode();
    }

    public final DeviceInfo getDeviceByMac(String mac) {
        return getDevice(mac);
    }

    public final DeviceInfo getDeviceInfo() {
        return getCurrentDevice();
    }

    /** The product model of the current device, or null while none is connected. */
    public final DeviceStatus getStatus() {
        return getCurrentDeviceModel();
    }

    /** The product configuration of the current device, or null while none is known. */
    public final DeviceStatus getDeviceConfig() {
        return getCurrentDeviceModel();
    }
}
