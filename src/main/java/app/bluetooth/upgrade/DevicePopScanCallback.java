/*
 * Turns BLE advertisements for known products into DeviceInfo entries in the shared DevicePopModel
 * and decides whether to raise an automatic pop-up through its popListener. Each advertisement
 * goes through product-id matching, storage by classic MAC, a last-seen check, two enable switches
 * and a connected check before a DevicePopInfo is sent. A connection-state change while the
 * current product has id 2 promotes the stored device into the device manager as the current
 * device.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.garnelix.audio.data.BleAdvMsg;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DevicePopInfo;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

import app.core.CallbackDispatcher;
import app.device.BleDeviceListener;
import app.device.DeviceManager;
import device.DeviceManagerHolder;
import device.ManagerHolder;
import product.DeviceStatus;
import app.viewmodel.DevicePopViewModel;

public final class DevicePopScanCallback extends BleDeviceListener {
    public final DevicePopModel devicePopModel;

    public DevicePopScanCallback(DevicePopModel devicePopModel) {
        this.devicePopModel = devicePopModel;
    }

    @Override
    public void onAdvertisementReceived(BluetoothDevice device, BleAdvMsg msg) {
        LogUtil.info("DevicePopModelImpl", "" + msg);
        if (device == null) {
            return;
        }
        int pid = msg.getPid();
        boolean supported = false;
        // Linear search over all DeviceStatus values. A product id that is not found ends handling
        // with nothing stored.
        for (DeviceStatus item : DeviceStatus.values()) {
            if (item.getProductId() == pid) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            return;
        }
        // fromPid can still return null, and that case is also dropped.
        DeviceStatus status = DeviceStatus.fromPid(msg.getPid());
        if (status == null) {
            return;
        }
        LogUtil.info("DevicePopModelImpl", "dealDiscoveryDevice = " + msg);
        String deviceName = device.getName();
        // A null or empty advertised name falls back to the product name.
        if (StringUtil.isNullOrEmpty(deviceName)) {
            deviceName = status.getProductName();
        }
        DeviceInfo data = new DeviceInfo();
        // Entries are keyed by the classic (EDR) MAC from the advertisement, and the BLE address
        // is kept separately.
        data.setMac(msg.getEdrMac());
        data.setBleMac(device.getAddress());
        data.setDeviceName(deviceName);
        data.setBrandId(msg.getBid());
        data.setLicense(msg.getLicense());
        data.setProductId(status.getProductId());
        data.setIconResId(status.getIconResId());
        data.setImageResId(status.getImageResId());
        data.setProductName(status.getProductName());
        // Marked connected only when the advertised connect state is exactly 1.
        data.setConnected(msg.getEdrConnectState() == 1);

        // The entry is stored before any pop-up check, so a device is recorded even when no pop-up
        // follows.
        devicePopModel.devicesByMac.put(data.getMac(), data);
        Long lastSeen = devicePopModel.lastSeenTimes.get(data.getMac());
        if (lastSeen != null && System.currentTimeMillis() - lastSeen < 0L) {
            return;
        }
        // Automatic pop-up is the mine page's switch (stored auto_popup_state).
        if (!ManagerHolder.manager.popEnabled || !DevicePopViewModel.isAutoPopupEnabled()) {
            return;
        }
        DeviceInfo known = DeviceManagerHolder.instance.getDeviceByMac(data.getMac());
        // A device the manager already knows as connected gets no pop-up.
        if (known != null && known.isConnected()) {
            return;
        }
        DevicePopInfo popInfo = new DevicePopInfo(status, data, true);
        CallbackDispatcher listener = devicePopModel.popListener;
        // Without a listener the pop-up is dropped.
        if (listener != null) {
            listener.onValue(popInfo);
        }
    }

    @Override
    public void onDeviceStateChanged(BluetoothDevice device, int state) {
        DeviceManager dm = DeviceManagerHolder.instance;
        DeviceStatus status = dm.getCurrentDeviceModel();
        // Runs only when the manager's current model exists and has product id 2. Any other case
        // is ignored.
        if (!(status != null && status.getProductId() == 2)) return;
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED -> {
                // Looks up by the event device's address. Because entries are keyed by the EDR
                // MAC, an entry is found only when this address equals a stored key.
                DeviceInfo infoByMac = devicePopModel.devicesByMac.get(device.getAddress());
                if (infoByMac == null) break;
                infoByMac.setConnected(true);
                // The steps run in order: add the device, post an update, make it current, then
                // stop advertising for that address.
                dm.addDevice(infoByMac);
                dm.postDeviceUpdate(infoByMac);
                dm.setCurrentDevice(device.getAddress());
                dm.stopAdvBroadcast(device.getAddress());
            }
        }
    }
}
