/*
 * Reacts to connection changes of one device link. On connect it registers a receiver for the
 * device-info reply with id -1, sends the matching request and reports STATE_CONNECTED. On
 * disconnect it reports STATE_DISCONNECTED. The managers, record and device are fixed at
 * construction, and the stored record is what each state report refers to.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.payloadhandler.MtuPayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.ABDevice;
import com.selviro.lib.util.LogUtil;

import v4.DeviceRecord;

/**
 * Connection state callback for an ABDevice
 */
public final class DeviceConnectionListener implements ABDevice.ConnectionStateCallback {
    public final DeviceManager deviceManager;
    public final DefaultDeviceCommManager commManager;
    public final DeviceRecord deviceRecord;
    /**
     * Kept for logging, because onDisconnected receives no device argument.
     */
    public final BluetoothDevice bluetoothDevice;

    public DeviceConnectionListener(
            DeviceManager deviceManager,
            DefaultDeviceCommManager deviceCommManager,
            DeviceRecord deviceRecord,
            BluetoothDevice bluetoothDevice) {
        this.deviceManager = deviceManager;
        this.commManager = deviceCommManager;
        this.deviceRecord = deviceRecord;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public final void onConnected(BluetoothDevice device) {
        LogUtil.info("DeviceManager", "mac = " + device.getAddress() + " onConnected");
        // register the MTU handler, then request the device info
        DeviceCommManager manager = commManager;
        // The receiver is registered before the request is sent, so a reply to id -1 already has a
        // handler when it comes back.
        manager.registerDeviceInfoCallback((byte) -1, MtuPayloadHandler.class, new DeviceInfoReceiver(0, manager));
        manager.sendRequest(new DeviceInfoRequest((byte) -1));
        // The state is reported after the request is queued and refers to the stored record, not
        // to the device passed to this callback.
        deviceManager.notifySppState(deviceRecord, BluetoothProfile.STATE_CONNECTED);
    }

    @Override
    public final void onDisconnected() {
        LogUtil.info("DeviceManager", "mac = " + bluetoothDevice.getAddress() + " onDisconnected");
        deviceManager.notifySppState(deviceRecord, BluetoothProfile.STATE_DISCONNECTED);
    }

    @Override
    public final void onReceiveAuthResult(ABDevice device, boolean success) {

    }
}
