/*
 * Collects discovered devices for a scan list screen. Each advertisement whose product id resolves
 * to a DeviceStatus becomes a DeviceInfo keyed by the classic MAC. After every advertisement,
 * matched or not, the whole map is rebuilt into DeviceListItems and pushed to the
 * ListenerViewModel that scanListener targets. The constructor registers a device-manager listener
 * and an RCSP event receiver bound to this instance.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;

import com.garnelix.audio.data.BleAdvMsg;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.CallbackDispatcher;
import app.device.BleDeviceListener;
import app.device.BluetoothManager;
import device.DeviceManagerHolder;
import device.ManagerHolder;
import app.device.RcspEventDispatcher;
import product.DeviceStatus;
import app.viewmodel.ListenerViewModel;

public final class DeviceScanModel extends BleDeviceListener {
    public final BluetoothManager bluetoothManager;
    public final LinkedHashMap<String, DeviceInfo> devicesByMac;
    public final HashMap lastSeenTimes;
    public final EventMessage deviceCallback;
    public final RcspEventDispatcher rcspEventCallback;
    public CallbackDispatcher scanListener;

    public DeviceScanModel() {
        this.bluetoothManager = ManagerHolder.manager;
        devicesByMac = new LinkedHashMap<String, DeviceInfo>();
        lastSeenTimes = new HashMap<String, Long>();
        rcspEventCallback = new RcspEventDispatcher(4, this);
        deviceCallback = new EventMessage(4, this);
        DeviceManagerHolder.instance.addListener(deviceCallback);
        RCSPController.getInstance().addBTRcspEventCallback(rcspEventCallback);
    }

    @Override
    public void onAdvertisementReceived(BluetoothDevice device, BleAdvMsg msg) {
        if (device != null) {
            // Unknown product ids skip storage but still lead to notifyScanResults below.
            DeviceStatus status = DeviceStatus.fromPid(msg.getPid());
            if (status != null) {
                status.prepare();
                LogUtil.info("DeviceScanModelImpl", "dealDiscoveryDevice = " + msg);
                String deviceName = device.getName();
                // When a device object is obtained for the EDR MAC, its name replaces the BLE
                // name, even if that name is null. A null or empty result then falls back to the
                // product name.
                BluetoothDevice remote = BluetoothUtil.getBluetoothDevice(msg.getEdrMac());
                if (remote != null) {
                    deviceName = remote.getName();
                }
                if (StringUtil.isNullOrEmpty(deviceName)) {
                    deviceName = status.getProductName();
                }
                DeviceInfo data = new DeviceInfo();
                data.setMac(msg.getEdrMac());
                data.setBleMac(device.getAddress());
                data.setDeviceName(deviceName);
                data.setBrandId(msg.getBid());
                data.setLicense(msg.getLicense());
                data.setProductId(status.getProductId());
                data.setIconResId(status.getIconResId());
                data.setImageResId(status.getImageResId());
                data.setProductName(status.getProductName());
                data.setConnected(msg.getEdrConnectState() == 1);
                // Time of this sighting. A new advertisement for the same MAC replaces the entry
                // and refreshes this time, while the entry keeps its list position.
                data.setLastRecordTime(System.currentTimeMillis());

                devicesByMac.put(data.getMac(), data);
            }
        }

        // Also runs for a null device or an unknown product, republishing the current list.
        notifyScanResults();
    }

    public void notifyScanResults() {
        // Without a listener no list is built.
        if (scanListener == null) return;
        List<DeviceInfo> items = new ArrayList<DeviceInfo>(devicesByMac.values());
        // The listener's target must be a ListenerViewModel. Any other type throws
        // ClassCastException.
        ListenerViewModel viewModel = (ListenerViewModel) scanListener.target;
        List<DeviceListItem> listItems = new ArrayList<DeviceListItem>();
        for (DeviceInfo info : items) {
            DeviceListItem item = new DeviceListItem(info);
            item.setProductImageResId(info.getImageResId());
            listItems.add(item);
        }
        // Publishes a newly built list each time, in the map's insertion order.
        viewModel.deviceList.setOrPostValue(listItems);
    }

    @Override
    public void onScanStarted() {
    }
}
