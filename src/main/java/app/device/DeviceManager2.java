/*
 * Keeps the app's known Bluetooth devices, their connection records and their comm managers, each
 * keyed by MAC address, and tracks which device is current. RCSP callbacks such as onDeviceFound,
 * onScanError and onDeviceStateChanged, together with the SPP connect path, update that state. The
 * changes are then fanned out to the registered EventMessage listeners, whose what code decides
 * the payload type they are cast to. Connecting and disconnecting also trigger a last-location
 * lookup, which stamps the devices with a geocoded address. A Handler must be assigned before
 * removeDevice or postDeviceUpdate runs, because both post runnables to it.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import androidx.core.content.ContextCompat;

import app.bluetooth.upgrade.DeviceModelImpl;
import app.bluetooth.upgrade.DeviceModelImpl2;
import app.bluetooth.upgrade.DevicePopModel;
import app.bluetooth.upgrade.DeviceScanModel;
import app.bluetooth.upgrade.EventMessage;
import app.bluetooth.upgrade.ValueCallback;
import app.listeners.DeviceSelector;
import app.dispatch.DispatchRunnable;
import app.dispatch2.ActionDispatcher;
import app.ui.home.DevicePopEntry;
import app.viewmodel.DeviceSideViewModel;
import app.viewmodel.DeviceStatusViewModel2;
import app.core.SideSheetSettler;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.PreviewDeviceInfo;
import com.garnelix.audio.database.AppDatabase;
import com.garnelix.audio.ui.DeviceScanActivity;
import com.google.android.gms.common.Feature;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;
import com.selviro.lib.util.ToastUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArraySet;

import t2.ConnectionHost;
import v4.DeviceRecord;
import product.DeviceStatus;

public final class DeviceManager2 extends AppHolder {

    public AppDatabase database;
    /**
     * Maps a MAC address to the DeviceRecord for its SPP link. Records stay in the map after
     * release so they can be reused.
     */
    public final HashMap connections = new HashMap();
    /**
     * Maps a MAC address to the comm manager paired with that address's record in connections.
     */
    public final HashMap commManagers = new HashMap();
    /**
     * Maps a MAC address to its DeviceInfo. The map keeps insertion order, so getDeviceList
     * returns devices in the order they were first added, and re-adding a MAC keeps its place.
     */
    public final LinkedHashMap devices = new LinkedHashMap();
    public Handler handler;
    public final HashSet listeners = new HashSet();
    public final RCSPController rcspController = RCSPController.getInstance();
    /**
     * Stays null until setCurrentDevice first accepts a known, valid address.
     */
    public String currentAddress;

    public DeviceManager2() {
        // The RCSP event callback is registered once for each instance.
        this.rcspController.addBTRcspEventCallback(new RcspEventDispatcher(0, this));
    }

    public final void stopAdvBroadcast(String address) {
        BluetoothDevice device = BluetoothUtil.getBluetoothDevice(address);
        // The result of switching the broadcast off arrives through ActionDispatcher code 6.
        RCSPController.getInstance().controlAdvBroadcast(device, false, new ActionDispatcher(6, this));
    }

    @Override
    public final void onDeviceFound(BluetoothDevice device, int state) {
        BluetoothDevice bluetoothDevice = device;
        DeviceInfo deviceInfo = (DeviceInfo) this.devices.get(bluetoothDevice.getAddress());
        if (deviceInfo == null) {
            return;
        }
        DeviceStatus it = DeviceStatus.fromProductId(deviceInfo.getProductId());
        if (it == null) {
            return;
        }
        RCSPController rcspController = RCSPController.getInstance();
        switch (state) {
            case 2:
                boolean spp = getCurrentDeviceMode() == 1;
                if (spp) {
                    spp = bluetoothDevice.getAddress().equals(currentAddress);
                    if (spp) {
                        rcspController.connectDevice(bluetoothDevice);
                    }
                }
                break;
            case 0:
                rcspController.disconnectDevice(bluetoothDevice);
                DeviceStatusManager.getInstance().removeDeviceStatus(bluetoothDevice);
                DeviceAddrManager.getInstance().removeHistoryBluetoothDevice(bluetoothDevice.getAddress());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScanError(int state) {
        switch (state) {
            case 10:
                for (DeviceInfo deviceInfo : (Collection<DeviceInfo>) this.devices.values()) {
                    deviceInfo.setConnected(false);
                    notifyConnectionState(deviceInfo, 0);
                }
                break;
            default:
                break;
        }
    }

    /* 设备状态改变（已断开、已连接）*/
    @Override
    public final void onDeviceStateChanged(BluetoothDevice device, int state) {
        // Events for addresses not in devices are dropped before any listener is told.
        DeviceInfo deviceInfo = getDevice(device.getAddress());
        if (deviceInfo == null) {
            return;
        }
        boolean con = (state == 2);
        if (con) {
            // The first device to connect becomes current when none is set.
            if (currentAddress == null) {
                setCurrentDevice(deviceInfo.getMac());
            }
            int mode = getCurrentDeviceMode();
            // For a mode 2 current device the inner checks all pass, because the mode is read
            // again as 2, so the path ends in connectSpp rather than the RCSP connect.
            if (mode == 2 && device.getAddress().equals(currentAddress)) {
                int mel = getCurrentDeviceMode();
                con = mel != 0;
                if (con) {
                    BluetoothDevice curdevice = BluetoothUtil.getBluetoothDevice(deviceInfo.getMac());
                    int mm = getCurrentDeviceMode();
                    if (mm == 2) {
                        connectSpp(curdevice);
                    } else {
                        RCSPController controller;
                        controller = RCSPController.getInstance();
                        controller.connectDevice(curdevice);
                    }
                }
            }
            deviceInfo.setConnected(true);
            fetchLastLocation(device.getAddress());
        } else if (state == 0) {
            // On disconnect the record and comm manager are released but kept in their maps.
            // States other than 2 and 0 only reach notifyConnectionState.
            releaseConnection(device.getAddress());
            deviceInfo.setConnected(false);
            fetchLastLocation(device.getAddress());
        }
        // Listeners are notified with the raw state, including states that changed nothing above.
        notifyConnectionState(deviceInfo, state);
    }

    public final void addDevice(DeviceInfo device) {
        // Entries whose MAC fails the Bluetooth address check are silently dropped. A valid
        // duplicate MAC replaces the earlier DeviceInfo.
        boolean validAddress = BluetoothUtil.isBluetoothAddress(device.getMac());
        if (!validAddress) {
            return;
        } else {
            this.devices.put(device.getMac(), device);
            // The device is already in the map at this point, so setCurrentDevice always accepts
            // it and makes it current.
            this.setCurrentDevice(device.getMac());
            ArrayList deviceList = this.getDeviceList();
            this.notifyDeviceListChanged(deviceList);
            boolean connected = device.isConnected();
            if (connected) {
                this.fetchLastLocation(device.getMac());
            }
        }
    }

    /**
     * Null is ignored. Because listeners is a HashSet, a listener that is equal to one already
     * registered is stored once.
     */
    public final void addListener(DeviceMessage listener) {
        if (listener == null) return;
        listeners.add(listener);
    }

    public final void connectSpp(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        LogUtil.info("DeviceManager", "connectSpp " + device.getAddress());
        // An existing record decides the path. While it is connecting the call is a no-op. When it
        // is connected, listeners get state 2 again instead of a reconnect. Otherwise it is
        // released and the same record reconnects.
        DeviceRecord record = (DeviceRecord) this.connections.get(device.getAddress());
        if (record != null) {
            if (record.connecting) {
                LogUtil.info("DeviceManager", "isConnecting");
                return;
            }
            if (record.connected) {
                notifySppState(record, 2);
            } else {
                releaseConnection(device.getAddress());
                record.connect();
            }
        } else {
            // With no record yet, any comm manager left for the address is reset before a fresh
            // pair is built.
            releaseConnection(device.getAddress());
            createConnection(device).connect();
        }
    }

    public final DeviceInfo getCurrentDevice() {
        DeviceInfo device = (DeviceInfo) this.devices.get(this.currentAddress);
        // Returns null when currentAddress is null or no longer in devices.
        return device != null ? device : null;
    }

    public final DeviceStatus getCurrentDeviceModel() {
        DeviceInfo device = this.getDevice(this.currentAddress);
        DeviceStatus model;
        if (device != null) {
            DeviceStatus status = DeviceStatus.fromProductId(device.getProductId());
            model = status != null ? status : null;
        } else {
            model = null;
        }

        return model;
    }

    public final int getCurrentDeviceMode() {
        DeviceInfo device = this.getCurrentDevice();
        int mode;
        if (device == null) {
            mode = 0;
        } else {
            DeviceStatus status = DeviceStatus.fromProductId(device.getProductId());
            // Yields 0 when there is no current device or its product id has no DeviceStatus, so
            // callers cannot tell those cases from a real mode 0.
            mode = status == null ? 0 : status.getMode();
        }

        return mode;
    }

    /**
     * Applies the same lookup as getCurrentDeviceMode to any address, returning 0 for unknown
     * addresses.
     */
    public final int getDeviceMode(String address) {
        DeviceInfo device = this.getDevice(address);
        int mode;
        if (device == null) {
            mode = 0;
        } else {
            DeviceStatus status = DeviceStatus.fromProductId(device.getProductId());
            mode = status == null ? 0 : status.getMode();
        }

        return mode;
    }

    public final DefaultDeviceCommManager getCurrentCommManager() {
        return (DefaultDeviceCommManager) this.commManagers.get(this.currentAddress);
    }

    public final DeviceInfo getDevice(String address) {
        return (DeviceInfo) this.devices.get(address);
    }

    public final ArrayList getDeviceList() {
        // Returns a new list, so callers may change it without touching the map. The DeviceInfo
        // objects inside are the shared ones.
        return new ArrayList((Collection) this.devices.values());
    }

    /* 获取最后的位置信息，设置用于保存此信息的回调 */
    public final void fetchLastLocation(String address) {
        LocationHolder locationHolder = LocationProvider.locationHolder;
        // The handle ties this manager to the address, and stays registered even when the
        // permission check below returns early.
        DeviceHandle deviceHandle = new DeviceHandle(this, address);
        CopyOnWriteArraySet handles = locationHolder.listeners;
        // Every registered handle is updated by each successful result, not only the address that
        // started this fetch.
        if (!handles.contains(deviceHandle)) {
            handles.add(deviceHandle);
        }
        LogUtil.info("LocationManager", "getLastLocation");
        // The lookup goes ahead when either fine or coarse location is granted, and stops only
        // when both are denied.
        if (ContextCompat.checkSelfPermission(ContextUtil.getAppContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(ContextUtil.getAppContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // The location client is created lazily and reused for later fetches.
        if (locationHolder.locationClient == null) {
            Context appContext = ContextUtil.getAppContext();
            int config = a8.AppConfig.KEY;
            locationHolder.locationClient = new y7.LocationClientImpl(appContext);
        }
        m7.LocationApi locationApi = locationHolder.locationClient;
        SideSheetSettler clientBuilder = new SideSheetSettler((Object) null);
        clientBuilder.client = fb.GmsClients.CLIENT;
        clientBuilder.code = 2414;
        // The request is wrapped from the builder's client, features, options and code 2414.
        f8.LocationTask lastLocation = locationApi.submit(0,
                new SideSheetSettler(clientBuilder, (Feature[]) clientBuilder.features, clientBuilder.options, clientBuilder.code));
        LocationResolver locationResolver = new LocationResolver(locationHolder);
        f1.MainThreadExecutor executor = f8.TaskExecutorHolder.MAIN;
        // LocationResolver runs through the MAIN executor once the task finishes.
        f8.CompleteListener completeListener = new f8.CompleteListener(executor, locationResolver);
        com.bumptech.glide.manager.r_2 prefs = lastLocation.prefs;
        synchronized (prefs.c) {
            // The listener queue is created on first use, under the prefs.c lock.
            if ((Queue) prefs.d == null) {
                prefs.d = new ArrayDeque<>();
            }
            ((Queue) prefs.d).add(completeListener);
        }
        synchronized (lastLocation.lock) {
            // While the task is still pending, the method returns with the listener left queued.
            // Once it is complete, the queued listeners are notified straight away.
            if (lastLocation.complete == false) return;
        }
        lastLocation.prefs.notifyLocationListeners(lastLocation);
    }

    public final DeviceRecord createConnection(BluetoothDevice device) {
        // Returns null for a null device. Otherwise any existing record is released and any comm
        // manager is reset, so a device keeps one record and one manager across reconnects.
        if (device == null) return null;
        HashMap connections = this.connections;
        DeviceRecord record = (DeviceRecord) connections.get(device.getAddress());
        if (record != null)
            record.release();
        else
            record = new DeviceRecord(device);

        HashMap commManagers = this.commManagers;
        DefaultDeviceCommManager commManager = (DefaultDeviceCommManager) commManagers.get(device.getAddress());
        if (commManager != null)
            commManager.reset();
        else
            commManager = new DefaultDeviceCommManager();

        connections.put(device.getAddress(), record);
        commManagers.put(device.getAddress(), commManager);
        // The record and comm manager are wired in both directions: the record's listener and data
        // delegate feed the manager, and the manager sends through the record.
        record.connectionListener = new DeviceConnectionListener(this, commManager, record, device);
        record.dataDelegate = new DeviceDataDelegate(commManager);
        commManager.setCommDelegate(record);
        commManager.setMaxPacketSize(255);
        return record;
    }

    /**
     * Case 0 refreshes the device list for every host. Cases 0 and 2 then act only when the
     * current mode 1 device reports state 0, and cases 6 and 7 only when the device is current.
     * All of these read the current device through DeviceManager.INSTANCE, not this.
     */
    public final void notifyConnectionState(DeviceInfo device, int state) {
        // The message kind decides which listener type the payload is.
        for (DeviceMessage listener : (HashSet<DeviceMessage>) this.listeners) {
            EventMessage that = (EventMessage) listener;
            Object payload = that.payload;
            switch (that.what) {
                case 0: {
                    ConnectionHost deviceListModelImpl = (ConnectionHost) payload;
                    DeviceManager2 deviceManager = DeviceManager.INSTANCE;
                    deviceListModelImpl.setDeviceList(deviceManager.getDeviceList());
                    if (!device.getMac().equals(deviceManager.currentAddress))
                        continue;
                    DeviceStatus deviceModel = deviceManager.getCurrentDeviceModel();
                    if (deviceModel == null || deviceModel.getMode() != 1 || state != 0)
                        continue;
                    // The preview is cleared only when it shows this same MAC.
                    PreviewDeviceInfo previewInfo = (PreviewDeviceInfo) deviceListModelImpl.previewDeviceInfo;
                    if (previewInfo == null)
                        continue;
                    DeviceListItem deviceListItem = previewInfo.getDeviceListItem();
                    if (deviceListItem == null || !deviceListItem.getMac().equals(device.getMac()))
                        continue;
                    deviceListItem.setConnected(false);
                    deviceListModelImpl.refreshPreview();
                    continue;
                }
                case 2: {
                    String mac = device.getMac();
                    DeviceManager2 deviceManager = DeviceManager.INSTANCE;
                    if (!mac.equals(deviceManager.currentAddress))
                        continue;
                    DeviceStatus deviceModel = deviceManager.getCurrentDeviceModel();
                    if (deviceModel == null || deviceModel.getMode() != 1 || state != 0)
                        continue;
                    ((DeviceModelImpl2) payload).notifyConnection(false);
                    continue;
                }
                case 6: {
                    if (device.getMac().equals(DeviceManager.INSTANCE.currentAddress)) {
                        DeviceStatusViewModel2 viewModel = (DeviceStatusViewModel2) payload;
                        // Only state 2 and state 0 post a value. Any other state leaves the
                        // LiveData as it was.
                        if (state == 2) {
                            viewModel.getConnectionStatus().setOrPostValue(Boolean.TRUE);
                        } else if (state == 0) {
                            viewModel.getConnectionStatus().setOrPostValue(Boolean.FALSE);
                        }
                    }
                    continue;
                }
                case 7: {
                    if (device.getMac().equals(DeviceManager.INSTANCE.currentAddress)) {
                        DeviceSideViewModel viewModel = (DeviceSideViewModel) payload;
                        if (state == 2) {
                            viewModel.getConnectionStatus().setOrPostValue(Boolean.TRUE);
                        } else if (state == 0) {
                            viewModel.getConnectionStatus().setOrPostValue(Boolean.FALSE);
                        }
                    }
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    /**
     * Only listeners with what code 0 receive the new list.
     */
    public final void notifyDeviceListChanged(ArrayList list) {
        LogUtil.info("DeviceManager", "notifyDeviceListChange = " + list.size());
        for (DeviceMessage listener : (HashSet<DeviceMessage>) this.listeners) {
            EventMessage message = (EventMessage) listener;
            switch (message.what) {
                case 0:
                    ((ConnectionHost) message.payload).setDeviceList(list);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Each listener's what code picks the reaction. Code 0 updates the device list host, code 1
     * the current device's model, and codes 3 and 4 finish a pending connect started from a pop-up
     * or a scan screen.
     */
    public final void notifySppState(DeviceRecord device, int state) {
        for (DeviceMessage listener : (HashSet<DeviceMessage>) this.listeners) {
            EventMessage that = (EventMessage) listener;
            Object payload = that.payload;
            switch (that.what) {
                case 0: {
                    String mac = device.getAddress();
                    if (state == 2) {
                        DeviceManager2 manager = DeviceManager.INSTANCE;
                        // A successful SPP link makes this device current before the list is
                        // pushed.
                        manager.setCurrentDevice(mac);

                        ConnectionHost host = (ConnectionHost) payload;
                        host.setDeviceList(manager.getDeviceList());
                        DefaultDeviceCommManager commManager = (DefaultDeviceCommManager) manager.commManagers.get(mac);
                        if (commManager == null)
                            LogUtil.info("DeviceListModelImpl", "setBatteryListener failed");
                        else {
                            Handler main = (Handler) host.handler;
                            DispatchRunnable dispatcher = new DispatchRunnable(host, 11, commManager);
                            // DispatchRunnable code 11 runs with the comm manager on the host's
                            // handler after a 100 ms delay.
                            main.postDelayed(dispatcher, 100L);
                        }
                        host.setDeviceConnected(mac, true);
                    } else if (state == 0) {
                        ConnectionHost host = (ConnectionHost) payload;
                        host.setDeviceConnected(mac, false);
                        PreviewDeviceInfo previewInfo = (PreviewDeviceInfo) host.previewDeviceInfo;
                        if (previewInfo == null)
                            continue;

                        DeviceListItem deviceListItem = previewInfo.getDeviceListItem();
                        if (deviceListItem == null || !deviceListItem.getMac().equals(mac))
                            continue;
                        deviceListItem.setConnected(false);
                        host.refreshPreview();
                    }
                    continue;
                }
                case 1: {
                    DeviceInfo currentDevice = DeviceManager.INSTANCE.getCurrentDevice();
                    if (currentDevice == null || !device.getAddress().equals(currentDevice.getMac()))
                        continue;
                    DeviceModelImpl deviceModelImpl = (DeviceModelImpl) payload;
                    // Any state other than 2 is reported as disconnected.
                    deviceModelImpl.notifyConnection(state == 2);
                    continue;
                }
                case 3: {
                    LogUtil.info("DevicePopModelImpl", "onSppConnection mac = " + device.getAddress() + " state = " + state);
                    DevicePopModel devicePopModelImpl = (DevicePopModel) payload;
                    // Only MACs waiting in pendingMacs are handled. The entry is removed on
                    // success and on failure alike, so a second callback for the same MAC does
                    // nothing.
                    DevicePopEntry entry = (DevicePopEntry) devicePopModelImpl.pendingMacs.get(device.getAddress());
                    if (entry == null) continue;
                    HashMap pending = devicePopModelImpl.pendingMacs;
                    if (state == 2) {
                        DeviceInfo info = (DeviceInfo) devicePopModelImpl.devicesByMac.get(device.getAddress());
                        if (info != null) {
                            info.setConnected(true);
                            DeviceManager2 manager = DeviceManager.INSTANCE;
                            // addDevice already makes the device current and refreshes the list.
                            // The later setCurrentDevice call runs the current-device
                            // notifications again.
                            manager.addDevice(info);
                            manager.postDeviceUpdate(info);
                            manager.setCurrentDevice(device.getAddress());
                        }
                        entry.onConnected();
                        pending.remove(device.getAddress());
                        continue;
                    }
                    entry.onDisconnected();
                    pending.remove(device.getAddress());
                    continue;
                }
                case 4: {
                    LogUtil.info("DeviceScanModelImpl", "onSppConnection mac = " + device.getAddress() + " state = " + state);
                    DeviceScanModel model = (DeviceScanModel) payload;
                    // Works like case 3, but with the selector stored in lastSeenTimes. On failure
                    // the loading dialog is dismissed if the activity is still alive, and a
                    // failure toast is shown.
                    DeviceSelector selector = (DeviceSelector) model.lastSeenTimes.get(device.getAddress());

                    if (selector == null) continue;

                    HashMap pending = model.lastSeenTimes;
                    if (state == 2) {
                        DeviceInfo info = (DeviceInfo) model.devicesByMac.get(device.getAddress());
                        if (info != null) {
                            info.setConnected(true);
                            DeviceManager2 manager = DeviceManager.INSTANCE;
                            manager.addDevice(info);
                            manager.postDeviceUpdate(info);
                            manager.setCurrentDevice(device.getAddress());
                        }
                        selector.selectDevice();
                        pending.remove(device.getAddress());
                        continue;
                    }
                    int flags = DeviceScanActivity.FLAGS;
                    DeviceScanActivity activity = selector.activity;
                    if (!activity.isDestroyed()) {
                        activity.loadingDialog.dismissInternal(false, false);
                    }
                    ToastUtil.showToast(activity, activity.getString(R.string.device_connect_fail));
                    pending.remove(device.getAddress());
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    public final void removeDevice(String address) {
        // The list is refreshed right away. DispatchRunnable code 9 with the address then runs on
        // handler, which must be set.
        this.devices.remove(address);
        ArrayList deviceList = this.getDeviceList();
        this.notifyDeviceListChanged(deviceList);
        Handler mainHandler = this.handler;
        DispatchRunnable runnable = new DispatchRunnable(this, 9, address);
        mainHandler.post(runnable);
    }

    public final void removeListener(DeviceMessage listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

    /**
     * Releases the record and resets the comm manager without removing either from its map, so
     * connectSpp and createConnection can reuse them.
     */
    public final void releaseConnection(String address) {
        DeviceRecord connection = (DeviceRecord) this.connections.get(address);
        DeviceCommManager commManager = (DeviceCommManager) this.commManagers.get(address);
        if (connection != null) {
            connection.release();
        }
        if (commManager != null) {
            commManager.reset();
        }
    }

    public final void postDeviceUpdate(DeviceInfo device) {
        // DispatchRunnable code 8 with the device is posted to handler, which must already be
        // assigned.
        this.handler.post(new DispatchRunnable(this, 8, device));
    }

    public final void renameDevice(String mac, String name) {
        DeviceInfo existingDevice = this.getDevice(mac);
        if (existingDevice == null) return;

        // Names that are null or empty are rejected, and so are names longer than 20 characters: a
        // 21-character name is ignored and a 20-character one is kept. A rejected name notifies no
        // one.
        if (StringUtil.isNullOrEmpty(name))
            return;
        if (name.length() > 20)
            return;
        existingDevice.setDeviceName(name);
        this.postDeviceUpdate(existingDevice);

        // Code 0 hosts get a fresh list and the preview name if it shows this MAC. Codes 1 and 2
        // get the device through their callback when one is set.
        for (DeviceMessage listener : (HashSet<DeviceMessage>) this.listeners) {
            EventMessage that = (EventMessage) listener;
            Object payload = that.payload;
            switch (that.what) {
                case 0: {
                    ConnectionHost host = (ConnectionHost) payload;
                    host.setDeviceList(DeviceManager.INSTANCE.getDeviceList());
                    PreviewDeviceInfo previewInfo = (PreviewDeviceInfo) host.previewDeviceInfo;
                    if (previewInfo == null)
                        continue;
                    DeviceListItem listItem = previewInfo.getDeviceListItem();
                    if (listItem == null || !listItem.getMac().equals(existingDevice.getMac()))
                        continue;
                    listItem.setDeviceName(existingDevice.getDeviceName());
                    host.refreshPreview();
                    continue;
                }
                case 1: {
                    ValueCallback callback = ((DeviceModelImpl) payload).deviceInfoCallback;
                    if (callback == null)
                        continue;
                    callback.onValue(existingDevice);
                    continue;
                }
                case 2: {
                    ValueCallback callback = ((DeviceModelImpl2) payload).deviceInfoListener;
                    if (callback == null)
                        continue;
                    callback.onValue(existingDevice);
                    continue;
                }
                default:
                    continue;
            }
        }
    }

    public final void setCurrentDevice(String address) {
        boolean validAddress = BluetoothUtil.isBluetoothAddress(address);
        // An invalid or unknown address leaves currentAddress unchanged and sends no notification.
        if (!validAddress) return;
        DeviceInfo device = this.getDevice(address);
        if (device == null) return;

        this.currentAddress = address;
        LogUtil.info("DeviceManager", "notifyCurrentDeviceChange = " + device);
        for (DeviceMessage listener : (HashSet<DeviceMessage>) this.listeners) {
            EventMessage message = (EventMessage) listener;
            switch (message.what) {
                case 0:
                    // For mode 1 devices each code 0 host asks for settings info on the device
                    // RCSP is using, which is not looked up from address. The reply goes through
                    // ActionDispatcher code 7.
                    if (DeviceManager.INSTANCE.getDeviceMode(device.getMac()) == 1) {
                        ConnectionHost host = (ConnectionHost) message.payload;
                        RCSPController controller = RCSPController.getInstance();
                        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 1, new ActionDispatcher(7, host));
                    }
                    continue;
                default:
                    continue;
            }
        }
    }
}
