/*
 * Passes each received byte array to the comm manager's handleData and logs received and written
 * bytes as hex strings.
 */
package app.device;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.models.ABDevice;
import com.selviro.lib.util.ByteUtil;
import com.selviro.lib.util.LogUtil;

/**
 * Data delegate for an ABDevice
 */
public final class DeviceDataDelegate implements ABDevice.DataDelegate {
    public final DefaultDeviceCommManager commManager;

    public DeviceDataDelegate(DefaultDeviceCommManager deviceCommManager) {
        this.commManager = deviceCommManager;
    }

    @Override
    public final void onReceiveData(byte[] data) {
        commManager.handleData(data);
        LogUtil.debug("DeviceManager", "onReceiveData " + ByteUtil.bytesToHexString(data));
    }

    @Override
    public final void onWriteData(byte[] data) {
        // Written data is only logged; nothing is forwarded.
        LogUtil.debug("DeviceManager", "onWriteData " + ByteUtil.bytesToHexString(data));
    }
}
