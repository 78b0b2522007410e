package app.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

/**
 * The firmware transfer of the JieLi earbuds: the OTA manager working over the RCSP controller's
 * link, so the device to update is the controller's device in use while it is connected.
 */
public final class OtaDevice extends BluetoothOTAManager {
    private final RCSPController controller;

    public OtaDevice(RCSPController controller) {
        this.controller = controller;
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        BluetoothDevice device = controller.getUsingDevice();
        return device != null && controller.isDeviceConnected(device) ? device : super.getConnectedDevice();
    }
}
