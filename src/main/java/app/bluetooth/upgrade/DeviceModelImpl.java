/*
 * Bridges the current device connection to the UI. Setters encode user choices as requests sent
 * through the comm manager. In the other direction, LiveData streams from that manager reach
 * DeviceStateObserver instances, which call back into the deal* methods; these convert raw values
 * and forward them to whichever ValueCallback is set. Name, power, ANC mode and work mode are
 * observed from construction, while one-drag-two and both gain streams are observed only once
 * their callback setter runs. Observers are added with observeForever and the connection listener
 * with addListener, so release must be called to detach them all.
 */
package app.bluetooth.upgrade;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.AncGainRequest;
import com.galvozo.devicemanager.cmd.request.AncModeRequest;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.OneDragTwoRequest;
import com.galvozo.devicemanager.cmd.request.TransparencyGainRequest;
import com.galvozo.devicemanager.cmd.request.WorkModeRequest;
import com.galvozo.devicemanager.models.DevicePower;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

import app.core.CallbackDispatcher;
import app.device.DeviceManager;
import device.DeviceManagerHolder;
import app.device.DispatchRunnable;
import v4.DeviceRecord;
import app.model.AncMode;
import app.settings.SwitchState;
import app.viewmodel.DeviceInfoObserver;

public final class DeviceModelImpl implements DeviceModel {
    /**
     * Bound to the main looper, so work posted here by setLowLatencyCallback runs later on the
     * main thread.
     */
    public final Handler mainHandler;
    public final DeviceStateObserver batteryObserver;
    public final DeviceStateObserver ancModeObserver;
    public final DeviceStateObserver lowLatencyObserver;
    public final DeviceStateObserver workModeObserver;
    public final DeviceStateObserver ancGainObserver;
    public final DeviceStateObserver ancGainNumObserver;
    public final DeviceStateObserver transparencyGainObserver;
    public final DeviceStateObserver transparencyGainNumObserver;
    public final DeviceStateObserver deviceNameObserver;
    /**
     * Captured once at construction and used for all observer registration and most requests;
     * setBluetoothName and requestDeviceInfo look up the current manager afresh instead.
     */
    public final DefaultDeviceCommManager commManager;
    /**
     * Each callback field is null until its setter runs, and every method that forwards a value
     * checks for null first, so updates arriving before a setter runs are dropped.
     */
    public ValueCallback deviceInfoCallback;
    public ValueCallback connectionCallback;
    /**
     * Filled by setLowLatencyCallback; receives the BatteryInfo built in dealBatteryState.
     */
    public ValueCallback batteryCallback;
    public ValueCallback ancModeCallback;
    /**
     * Filled by setWorkModeCallback; receives the SwitchState built from the work mode byte in
     * dealLowLatencyState.
     */
    public ValueCallback lowLatencyCallback;
    public ValueCallback oneDragTwoCallback;
    public ValueCallback ancGainCallback;
    public ValueCallback transparencyGainCallback;

    public DeviceModelImpl() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Each type number picks the deal* method in DeviceStateObserver's switch, so the numbers
        // 0 to 8 here must stay in step with it. Release removes these exact instances, so they
        // are made once and kept in final fields.
        this.batteryObserver = new DeviceStateObserver(this, 0);
        this.ancModeObserver = new DeviceStateObserver(this, 1);
        this.lowLatencyObserver = new DeviceStateObserver(this, 2);
        this.workModeObserver = new DeviceStateObserver(this, 3);
        this.ancGainObserver = new DeviceStateObserver(this, 4);
        this.ancGainNumObserver = new DeviceStateObserver(this, 5);
        this.transparencyGainObserver = new DeviceStateObserver(this, 6);
        this.transparencyGainNumObserver = new DeviceStateObserver(this, 7);
        this.deviceNameObserver = new DeviceStateObserver(this, 8);
        // Assigned before addListener so the very same instance is later passed to removeListener.
        this.connectionEvent = new EventMessage(1, this);

        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        deviceManager.addListener(connectionEvent);

        this.commManager = deviceManager.getCurrentCommManager();
        // observeForever ties the observer to no lifecycle, so it stays registered until release
        // removes it.
        this.commManager.getDeviceName().observeForever(deviceNameObserver);
        this.commManager.getDevicePower().observeForever(batteryObserver);
        this.commManager.getDeviceAncMode().observeForever(ancModeObserver);
        this.commManager.getDeviceWorkMode().observeForever(lowLatencyObserver);
    }

    @Override
    public void release() {
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        deviceManager.removeListener(connectionEvent);
        this.commManager.getDeviceName().removeObserver(deviceNameObserver);
        this.commManager.getDevicePower().removeObserver(batteryObserver);
        this.commManager.getDeviceAncMode().removeObserver(ancModeObserver);
        this.commManager.getDeviceWorkMode().removeObserver(lowLatencyObserver);

        this.commManager.getDeviceOneDragTwo().removeObserver(workModeObserver);
        this.commManager.getDeviceAncGain().removeObserver(ancGainObserver);
        this.commManager.getDeviceAncGainNum().removeObserver(ancGainNumObserver);
        this.commManager.getDeviceTransparencyGain().removeObserver(transparencyGainObserver);
        this.commManager.getDeviceTransparencyGainNum().removeObserver(transparencyGainNumObserver);

    }

    @Override
    public void sendOneDragTwo(SwitchState state) {
        // The switch state's own value is sent as the byte, unlike setWorkMode, which maps ON to 1
        // and anything else to 0.
        OneDragTwoRequest request = new OneDragTwoRequest((byte) state.value);
        commManager.sendRequest(request);
    }

    @Override
    public void setConnectionCallback(DeviceInfoObserver callback) {
        this.connectionCallback = callback;
    }

    @Override
    public void setWorkMode(SwitchState state) {
        WorkModeRequest request = new WorkModeRequest(state == SwitchState.ON ? (byte) 0x01 : (byte) 0x00);
        commManager.sendRequest(request);
    }

    @Override
    public void setBluetoothName(String name, CallbackDispatcher callback) {
        // Rejects a null or empty name or one over 20 bytes in the default charset, which on
        // Android is UTF-8: ten ASCII letters take 10 bytes and pass, while seven Chinese
        // characters take 21 and fail. Every path calls the callback, so it must not be null.
        if (StringUtil.isNullOrEmpty(name) || name.getBytes().length > 20) {
            callback.onValue(false);    // 长度超出限制
            return;
        }

        final var deviceManager = DeviceManagerHolder.INSTANCE;
        final var commManager = deviceManager.getCurrentCommManager();
        if (commManager == null) {
            callback.onValue(false);
            return;
        }

        // Success is reported as soon as the request is sent, not on a device reply; the stored
        // record for the current address is then renamed locally.
        commManager.sendRequest(new BluetoothNameRequest(name));
        callback.onValue(true);
        deviceManager.renameDevice(deviceManager.currentAddress, name);
    }

    @Override
    public void setAncModeCallback(DeviceInfoObserver callback) {
        this.ancModeCallback = callback;
        // The constructor already added this observer, and LiveData ignores a repeated
        // observeForever of the same observer, so only the callback assignment has effect.
        this.commManager.getDeviceAncMode().observeForever(ancModeObserver);
    }

    @Override
    public void setAncGain(int level) {
        // User levels start at 1 and device levels at 0: level 3 is sent as byte 2, and
        // dealAncGain adds the 1 back.
        AncGainRequest request = new AncGainRequest((byte) (level - 1));
        commManager.sendRequest(request);
    }

    // 设备信息
    @Override
    public void getDeviceInfo() {
        // Sends nothing to the device; nothing happens when there is no current device or no
        // callback.
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        DeviceInfo currentDevice = deviceManager.getCurrentDevice();
        if (currentDevice != null && deviceInfoCallback != null) {
            deviceInfoCallback.onValue(currentDevice);
        }
    }

    @Override
    public void setOneDragTwoCallback(DeviceInfoObserver callback) {
        this.oneDragTwoCallback = callback;
        // workModeObserver carries type 3, so values from this stream reach dealOneDragTwoState,
        // and only from this call on.
        this.commManager.getDeviceOneDragTwo().observeForever(workModeObserver);
    }

    @Override
    public void setWorkModeCallback(DeviceInfoObserver callback) {
        this.lowLatencyCallback = callback;
        this.commManager.getDeviceWorkMode().observeForever(lowLatencyObserver);
    }

    @Override
    public void setAncMode(AncMode ancMode) {
        // The mode's own value is sent; dealUiState maps the reported byte back to a mode by the
        // same value.
        AncModeRequest request = new AncModeRequest((byte) (ancMode.value));
        commManager.sendRequest(request);
    }

    @Override
    public void setDeviceInfoCallback(DeviceInfoObserver callback) {
        this.deviceInfoCallback = callback;
    }

    @Override
    public void setTransparencyGain(int level) {
        // Same offset as setAncGain: user level 1 becomes byte 0, and dealTransparentGain undoes
        // it.
        TransparencyGainRequest request = new TransparencyGainRequest((byte) (level - 1));
        commManager.sendRequest(request);
    }

    @Override
    public void setAncGainCallback(DeviceInfoObserver callback) {
        this.ancGainCallback = callback;
        // Both streams are observed only from here on; the gain count is only logged.
        this.commManager.getDeviceAncGain().observeForever(ancGainObserver);
        this.commManager.getDeviceAncGainNum().observeForever(ancGainNumObserver);
    }

    @Override
    public void notifyCurrentConnection() {
        app.device.DeviceManager2 deviceManager = DeviceManagerHolder.INSTANCE;
        // The connection table is keyed by address; a missing record counts as not connected, as
        // does a record whose connected flag is false.
        DeviceRecord record = (DeviceRecord) deviceManager.connections.get(deviceManager.currentAddress);
        notifyConnection(record != null && record.connected);
    }

    @Override
    public void setTransparencyGainCallback(DeviceInfoObserver callback) {
        this.transparencyGainCallback = callback;

        this.commManager.getDeviceTransparencyGain().observeForever(transparencyGainObserver);
        this.commManager.getDeviceTransparencyGainNum().observeForever(transparencyGainNumObserver);
    }

    @Override
    public void requestDeviceInfo() {
        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        DeviceCommManager commManager = deviceManager.getCurrentCommManager();
        LogUtil.info("DeviceModelImpl", "getDeviceInfo");
        commManager.sendRequest(DeviceInfoRequest.defaultInfoRequest());
    }

    @Override
    public void setLowLatencyCallback(DeviceInfoObserver callback) {
        // The callback set here is the one dealBatteryState feeds with BatteryInfo.
        this.batteryCallback = callback;

        // DispatchRunnable with code 4 is posted rather than run, so it executes on the main
        // thread after this call returns.
        mainHandler.post(new DispatchRunnable(4, this));
    }

    /**
     * Builds a BatteryInfo from the power report. Left and right sides are read unconditionally,
     * while the case is optional and its fields keep BatteryInfo's defaults when the report
     * carries no case power.
     */
    public void dealBatteryState(DevicePower power) {
        LogUtil.info("DeviceModelImpl", "DevicePower " + power);
        if (power == null) return;

        // 设备电量
        BatteryInfo batteryInfo = new BatteryInfo();

        batteryInfo.setLeftBattery(power.getLeftSidePower().getPowerLevel());
        batteryInfo.setLeftCharging(power.getLeftSidePower().isCharging());

        batteryInfo.setRightBattery(power.getRightSidePower().getPowerLevel());
        batteryInfo.setRightCharging(power.getRightSidePower().isCharging());

        if (power.getCasePower() != null) {
            batteryInfo.setCaseBattery(power.getCasePower().getPowerLevel());
            batteryInfo.setCaseCharging(power.getCasePower().isCharging());
        }

        LogUtil.info("DeviceModelImpl", "notifyBattery " + batteryInfo);
        if (batteryCallback != null) {
            batteryCallback.onValue(batteryInfo);
        }
    }

    /**
     * Only logs; the count is not forwarded.
     */
    public void dealAncGainNum(Integer ancGainNum) {
        LogUtil.info("DeviceModelImpl", "dealAncGainNum " + ancGainNum);
    }

    /**
     * A name reported by the device replaces the one on the cached current device and renames the
     * stored record under that device's MAC. The updated device is then pushed to
     * deviceInfoCallback. Empty names and a missing current device are ignored.
     */
    public void dealDeviceName(String deviceName) {
        if (StringUtil.isNullOrEmpty(deviceName)) return;

        DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
        DeviceInfo device = deviceManager.getCurrentDevice();
        if (device != null) {
            device.setDeviceName(deviceName);
            deviceManager.renameDevice(device.getMac(), deviceName);

            if (deviceInfoCallback != null) {
                deviceInfoCallback.onValue(device);
            }
        }
    }

    /**
     * Device gains are 0-based, so a reported 2 reaches the UI as 3. The value is forwarded only
     * while the mode is not pass-through, and dealTransparentGain does the opposite, so per mode
     * at most one of the two gain callbacks hears updates.
     */
    public void dealAncGain(Integer ancGain) {
        LogUtil.info("DeviceModelImpl", "dealAncGain " + ancGain);
        if (ancGain == null) return;

        int value = ancGain + 1;
        if (ancGainCallback != null && !passThrough()) {
            ancGainCallback.onValue(value);
        }
    }

    /**
     * Maps the byte to the AncMode with the same value, falling back to OFF for an unknown code,
     * then re-sends both gains from their latest values so the level callbacks follow the mode
     * change. When ancModeCallback is null nothing happens, not even the gain refresh.
     */
    public void dealUiState(Byte modeCode) {
        LogUtil.info("DeviceModelImpl", "ancMode = " + modeCode);
        if (ancModeCallback == null || modeCode == null) return;

        AncMode currentMode = AncMode.OFF;
        for (AncMode mode : AncMode.values()) {
            if (mode.value == modeCode) {
                currentMode = mode;
                break;
            }
        }

        ancModeCallback.onValue(currentMode);
        // The level shown is that of the mode now on: transparency in pass-through, else ANC.
        dealAncGain(commManager.getDeviceAncGain().getValue());
        dealTransparentGain(commManager.getDeviceTransparencyGain().getValue());
    }

    /**
     * Reads the latest mode held by the manager rather than a parameter; a null mode counts as not
     * pass-through.
     */
    private boolean passThrough() {
        Byte mode = commManager.getDeviceAncMode().getValue();
        return mode != null && mode == AncMode.PASS.value;
    }

    /**
     * Same shift by one as dealAncGain, but forwarded only in pass-through mode.
     */
    public void dealTransparentGain(Integer transparentGain) {
        LogUtil.info("DeviceModelImpl", "dealTransparentGain " + transparentGain);
        if (transparentGain == null) return;

        int value = transparentGain + 1;
        if (transparencyGainCallback != null && passThrough()) {
            transparencyGainCallback.onValue(value);
        }
    }

    /**
     * Only logs; the count is not forwarded.
     */
    public void dealTransparentGainNum(Integer transparentGainNum) {
        LogUtil.info("DeviceModelImpl", "dealTransparentGainNum " + transparentGainNum);
    }

    public void dealLowLatencyState(Byte state) {
        LogUtil.info("DeviceModelImpl", "dealLowLatencyState state = " + state);
        // 低延迟
        if (lowLatencyCallback == null || state == null) return;

        // Only exactly 0x01 means ON; any other byte, such as 0x02, shows as OFF.
        SwitchState payloadState = state == 0x01 ? SwitchState.ON : SwitchState.OFF;
        lowLatencyCallback.onValue(payloadState);
    }

    /**
     * Fed by the one-drag-two stream through workModeObserver; true maps to ON and false to OFF.
     */
    public void dealOneDragTwoState(Boolean payload) {
        if (payload == null) return;
        // 一拖二开关
        if (oneDragTwoCallback != null) {
            oneDragTwoCallback.onValue(payload ? SwitchState.ON : SwitchState.OFF);
        }
    }

    public void notifyConnection(boolean connected) {
        LogUtil.info("DeviceModelImpl", "notifyConnection = " + connected);
        // The value is dropped when no callback is set.
        if (connectionCallback == null) return;
        connectionCallback.onValue(connected);
    }

    /**
     * Registered in the constructor and removed in release; both calls must get this same
     * instance.
     */
    public final EventMessage connectionEvent;
}
