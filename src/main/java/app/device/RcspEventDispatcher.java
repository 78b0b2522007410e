/*
 * Receives RCSP events and routes each one to the object it was built for, with callbackType
 * deciding how owner is cast and what happens. Type 0 serves a DeviceManager2 for custom commands,
 * 1 a ConnectionHost for the home list, 2 a DeviceModelImpl2 for connection, voice modes, battery
 * and commands, 3 a DevicePopModel and 4 a DeviceScanModel for pending connections, and 5 handles
 * EQ callbacks. Events a type does not handle go to the superclass implementation. The owner must
 * match the type, or the unchecked casts throw ClassCastException.
 */
package app.device;

import device.DeviceManagerHolder;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.garnelix.audio.R;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.PreviewDeviceInfo;
import com.garnelix.audio.ui.DeviceScanActivity;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.ByteUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.SpUtil;
import com.selviro.lib.util.ToastUtil;

import java.util.HashSet;
import java.util.List;

import app.bluetooth.upgrade.DeviceModelImpl2;
import app.bluetooth.upgrade.DevicePopModel;
import app.bluetooth.upgrade.DeviceScanModel;
import app.bluetooth.upgrade.DeviceSettingsModelImpl;
import app.bluetooth.upgrade.EventMessage;
import app.bluetooth.upgrade.ResultCallback;
import app.bluetooth.upgrade.ValueCallback;
import app.bluetooth.upgrade.VoiceModeQueryCallback;
import app.listeners.DeviceSelector;
import app.dispatch2.ActionDispatcher;
import app.ui.home.DevicePopEntry;
import app.viewmodel.ViewEventHandler;
import t2.ConnectionHost;
import app.device.model.BatteryType;
import product.DeviceStatus;
import eq.EqSpKeys;
import app.model.AncMode;
import eq.DeviceCommand;
import app.settings.SwitchState;
import volume.VolumeLevel;

/**
 * dispatch rcsp events to the corresponding owner classes
 */
public final class RcspEventDispatcher extends BTRcspEventCallback {
    /**
     * Selects the branch in every override; values 0 to 5 are used, and any other value takes the
     * superclass path in all of them.
     */
    public final int callbackType;
    /**
     * Cast per branch without a check: ConnectionHost for 1, DeviceModelImpl2 for 2,
     * DevicePopModel for 3, DeviceScanModel for 4 and DeviceManager2 for 0 in onDeviceCommand.
     */
    public final Object owner;
    public RcspEventDispatcher(int callbackType, Object owner) {
        super();
        this.callbackType = callbackType;
        this.owner = owner;
    }


    @Override
    public final void onConnection(BluetoothDevice bluetoothDevice, int status) {
        // Status 1 and 4 are treated alike as connected in every branch, and status 2 marks the
        // device as not connected or ends a pending attempt. Status 0 is acted on only by types 1
        // and 2. Type 0 and type 5 go straight to the superclass.
        switch (callbackType) {
            case 1: {
                super.onConnection(bluetoothDevice, status);
                String mac = bluetoothDevice.getAddress();
                LogUtil.info("DeviceListModelImpl", "BTRcspEventCallback onConnection mac = "
                        + mac + " status = " + status);
                // The owner's previewInfo, pendingRunnable and handler fields are read and written
                // directly, so the handler must be set before a connection arrives.
                ConnectionHost owner1 = (ConnectionHost) this.owner;
                switch (status) {
                    case 1:
                    case 4:
                        {
                            // Marks this MAC as the current device in the shared manager, hands
                            // the owner the manager's device list and stops the advertising
                            // broadcast for that MAC.
                            DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                            deviceManager.setCurrentDevice(mac);
                            owner1.setDeviceList(deviceManager.getDeviceList());
                            deviceManager.stopAdvBroadcast(mac);
                            RCSPController controller = RCSPController.getInstance();
                            // Requests settings info with mask 1 for the device the controller is
                            // using; the reply goes to an ActionDispatcher of kind 7 bound to this
                            // owner.
                            controller.getDeviceSettingsInfo(controller.getUsingDevice(), 1,
                                    new ActionDispatcher(7, owner1));
                            owner1.updateConnection(mac, true);
                            Runnable pendingRunnable = (Runnable) owner1.pendingRunnable;
                            Handler handler = (Handler) owner1.handler;
                            // Only one delayed task is kept. A task still waiting is cancelled
                            // before the new one replaces it, so two connection events 300 ms
                            // apart run the task once, 500 ms after the second.
                            if (pendingRunnable != null) {
                                handler.removeCallbacks(pendingRunnable);
                            }
                            // The reference is stored on the owner so that the next connection
                            // event can cancel it.
                            DispatchRunnable runnable = new DispatchRunnable(3, this);
                            owner1.pendingRunnable = runnable;
                            handler.postDelayed(runnable, 500L);
                        }
                        break;
                    case 0:
                        {
                            // The home rows are built from the devices' DeviceInfo, the preview
                            // from a copy: both are marked, and showing the preview (same MAC)
                            // shows the rows again.
                            DeviceInfo info = DeviceManagerHolder.INSTANCE.getDevice(mac);
                            // A MAC unknown to the manager yields null and is skipped. The preview
                            // item is changed, and the view refreshed, only when the preview
                            // belongs to this MAC.
                            if (info != null) info.setConnected(false);
                            PreviewDeviceInfo previewInfo = (PreviewDeviceInfo) owner1.previewInfo;
                            if (previewInfo != null) {
                                DeviceListItem item = previewInfo.getDeviceListItem();
                                if (item != null && item.getMac().equals(mac)) {
                                    item.setConnected(false);
                                    owner1.refreshView();
                                }
                            }
                        }
                        break;
                    case 2:
                        {
                            // Status 2 uses the same update call as success, with false, so the
                            // row shows the device as not connected.
                            owner1.updateConnection(mac, false);
                        }
                        break;
                }
                break;
            }
            case 2: {
                super.onConnection(bluetoothDevice, status);
                LogUtil.info("DeviceModelJLImpl", "BTRcspEventCallback onConnection mac = "
                        + bluetoothDevice.getAddress() + " status = " + status);
                // Status 0 and 2 are reported alike as disconnected. Any other status, such as 3,
                // is only logged.
                DeviceModelImpl2 owner2 = (DeviceModelImpl2) this.owner;
                switch (status) {
                    case 1:
                    case 4:
                        owner2.notifyConnection(true);
                        break;

                    case 0:
                    case 2:
                        owner2.notifyConnection(false);
                        break;
                }
                break;
            }
            case 3: {
                super.onConnection(bluetoothDevice, status);
                LogUtil.info("DevicePopModelImpl", "BTRcspEventCallback onConnection mac = "
                        + bluetoothDevice.getAddress() + " status = " + status);
                DevicePopModel owner3 = (DevicePopModel) this.owner;
                // Only MACs this model is waiting on are handled. Events for other devices, and
                // status 0 or 3 for a pending one, leave the map unchanged.
                DevicePopEntry p = (DevicePopEntry) owner3.pendingMacs.get(bluetoothDevice.getAddress());
                if (p != null) {
                    switch (status) {
                        case 1:
                        case 4:
                            DeviceInfo info = (DeviceInfo) owner3.devicesByMac.get(bluetoothDevice.getAddress());
                            // If no DeviceInfo was recorded for the MAC, the manager is left
                            // untouched, but the pending entry is still told that it connected.
                            if (info != null) {
                                info.setConnected(true);
                                DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                                deviceManager.addDevice(info);
                                deviceManager.postDeviceUpdate(info);
                                deviceManager.setCurrentDevice(bluetoothDevice.getAddress());
                                deviceManager.stopAdvBroadcast(bluetoothDevice.getAddress());
                            }
                            p.onConnected();
                            // Removing the entry after success or failure turns any later event
                            // for this MAC into a no-op here.
                            owner3.pendingMacs.remove(bluetoothDevice.getAddress());
                            break;
                        case 2:
                            p.onConnectFailed();
                            owner3.pendingMacs.remove(bluetoothDevice.getAddress());
                            break;
                    }
                }
                break;
            }
            case 4: {
                super.onConnection(bluetoothDevice, status);
                LogUtil.info("DeviceScanModelImpl", "BTRcspEventCallback onConnection mac = "
                        + bluetoothDevice.getAddress() + " status = " + status);
                DeviceScanModel owner4 = (DeviceScanModel) this.owner;
                // The values in lastSeenTimes are DeviceSelector objects keyed by MAC, and only
                // MACs present there are acted on.
                DeviceSelector deviceSelector = (DeviceSelector) owner4.lastSeenTimes.get(bluetoothDevice.getAddress());
                if (deviceSelector != null) {
                    switch (status) {
                        case 1:
                        case 4:
                            DeviceInfo info = (DeviceInfo) owner4.devicesByMac.get(bluetoothDevice.getAddress());
                            // Unlike type 3, a success here does not stop the advertising
                            // broadcast for the MAC.
                            if (info != null) {
                                info.setConnected(true);
                                DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                                deviceManager.addDevice(info);
                                deviceManager.postDeviceUpdate(info);
                                deviceManager.setCurrentDevice(bluetoothDevice.getAddress());
                            }
                            deviceSelector.selectDevice();
                            // The selector runs even when no DeviceInfo was found. Dropping the
                            // entry makes repeated events for the MAC do nothing.
                            owner4.lastSeenTimes.remove(bluetoothDevice.getAddress());
                            break;
                        case 2:
                            DeviceScanActivity activity = deviceSelector.activity;
                            // The loading dialog is dismissed only while the activity is alive,
                            // but the failure toast is shown in either case.
                            if (!activity.isDestroyed()) {
                                activity.loadingDialog.dismissInternal(false, false);
                            }
                            ToastUtil.showToast(activity,
                                    activity.getString(R.string.device_connect_fail));
                            owner4.lastSeenTimes.remove(bluetoothDevice.getAddress());
                            break;
                    }
                }
                break;
            }
            case 5:
            default:
                super.onConnection(bluetoothDevice, status);
                break;
        }
    }

    @Override
    public final void onEqPresetChange(BluetoothDevice bluetoothDevice, EqPresetInfo eqPresetInfo) {
        // Only type 5 stores the preset on its owner, and it skips the superclass call; every
        // other type defers to the superclass.
        switch (callbackType) {
            case 5:
                LogUtil.info("EqModelJLImpl", "onEqPresetChange = " + eqPresetInfo);
                android.support.v4.media.l_2 owner5 = (android.support.v4.media.l_2) this.owner;
                owner5.e = eqPresetInfo;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                super.onEqPresetChange(bluetoothDevice, eqPresetInfo);
                break;
        }
    }

    @Override
    public final void onEqChange(BluetoothDevice bluetoothDevice, EqInfo eqInfo) {
        switch (callbackType) {
            case 5:
                LogUtil.info("EqModelJLImpl", "onEqChange = " + eqInfo);
                android.support.v4.media.l_2 owner5 = (android.support.v4.media.l_2) this.owner;
                // Modes below 6 are presets. The DeviceCommand whose index matches the mode
                // supplies the index, which is sent on together with the frequencies and gains.
                // Modes 6 and up go to the branch further down.
                if (eqInfo.getMode() < 6) {
                    DeviceCommand deviceCommand = null;
                    int i = eqInfo.getMode();
                    // A linear scan over the DeviceCommand values; the first one whose index
                    // equals the mode is taken.
                    for (DeviceCommand item: DeviceCommand.values()) {
                        if (item.getIndex() == i) {
                            deviceCommand = item;
                            break;
                        }
                    }
                    CommonEqInfo commonEqInfo = new CommonEqInfo();
                    commonEqInfo.setIndex(deviceCommand.getIndex());
                    commonEqInfo.setFreq(eqInfo.getFreqs());
                    // Only the first getCount() values are copied and widened to float. With a
                    // count of 10, the gain array has 10 entries whatever the length of
                    // getValue().
                    float[] gain = new float[eqInfo.getCount()];
                    for (int i2 = 0; i2 < gain.length; i2++) {
                        gain[i2] = eqInfo.getValue()[i2];
                    }
                    commonEqInfo.setGain(gain);
                    android.support.v4.media.l_2.l(eqInfo.getMode());
                    ViewEventHandler viewEventHandler = (ViewEventHandler) owner5.c;
                    // Without a registered view handler the built info is dropped; the static call
                    // above has already run either way.
                    if (viewEventHandler == null) {
                        return;
                    }
                    viewEventHandler.a(commonEqInfo);
                    return;
                }
                // custom EQ: re-apply the index saved for the current device
                String currentAddress = DeviceManagerHolder.INSTANCE.currentAddress;
                // Stays 0 when the current address is not a valid Bluetooth address or nothing was
                // saved for it, and 0 leads to no action below.
                int checkedIndex = 0;
                if (BluetoothUtil.isBluetoothAddress(currentAddress)) {
                    checkedIndex = SpUtil.getInstance().getInt(
                            EqSpKeys.getEqCheckedSpKey(currentAddress), 0);
                }
                // Only saved indices of 6 or more are passed to the owner, with the index and 6
                // also given to the g_2 object built with this dispatcher. A saved index such as 3
                // ends here with no action.
                if (checkedIndex >= 6) {
                    owner5.i(checkedIndex, new androidx.appcompat.app.g_2(checkedIndex, 6, this));
                    return;
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                super.onEqChange(bluetoothDevice, eqInfo);
                return;
        }
    }

    @Override
    public final void onCurrentVoiceMode(BluetoothDevice bluetoothDevice, VoiceMode voiceMode) {
        // Only type 2 maps the voice mode; type 1 and any other type defer to the superclass.
        switch (callbackType) {
            case 2:
                {
                    LogUtil.info("DeviceModelJLImpl", "onCurrentVoiceMode " + voiceMode);
                    DeviceModelImpl2 owner2 = (DeviceModelImpl2) this.owner;
                    int modeValue = voiceMode.getMode();
                    // The AncMode whose value equals the mode number is chosen; an unknown mode
                    // number is reported as OFF.
                    AncMode[] ancModes = AncMode.values();
                    int length = ancModes.length;
                    int i = 0;
                    AncMode ancMode = AncMode.OFF;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        AncMode ancMode2 = ancModes[i];
                        if (ancMode2.value == modeValue) {
                            ancMode = ancMode2;
                            break;
                        }
                        i++;
                    }
                    // Each of the three listeners is optional; a null one is skipped without
                    // affecting the others.
                    ValueCallback callback = owner2.voiceListener;
                    if (callback != null)
                        callback.onValue(ancMode);

                    // The level is current / (max / scale), using integer division. For example,
                    // max 100, scale 5 and current 60 give a step of 20 and level 3. Nothing is
                    // reported when the step is zero.
                    if (voiceMode.getMode() == 1 && voiceMode.getLeftMax() / owner2.ancLevelScale != 0) {
                        int ancLevel = voiceMode.getLeftCurVal() / (voiceMode.getLeftMax() / owner2.ancLevelScale);
                        ValueCallback callback2 = owner2.modeListener;
                        if (callback2 != null)
                            callback2.onValue(ancLevel);
                    }

                    // Mode 2 uses the same step division with transparentLevelScale, again using
                    // only the left-side values. For example, max 100, scale 4 and current 60 give
                    // a step of 25 and level 2.
                    if (voiceMode.getMode() == 2 && voiceMode.getLeftMax() / owner2.transparentLevelScale != 0) {
                        int level = voiceMode.getLeftCurVal() /
                                (voiceMode.getLeftMax() / owner2.transparentLevelScale);
                        ValueCallback callback3 = owner2.settingsListener;
                        if (callback3 != null)
                            callback3.onValue(level);
                    }
                }
                break;
            case 1:
            default:
                super.onCurrentVoiceMode(bluetoothDevice, voiceMode);
                break;
        }
    }

    @Override
    public final void onDoubleConnectionChange(BluetoothDevice bluetoothDevice, DoubleConnectionState doubleConnectionState) {
        switch (callbackType) {
            // Type 2 only logs the state and does not call the superclass.
            case 2:
                LogUtil.info("DeviceModelJLImpl", "onDoubleConnectionChange " + doubleConnectionState);
                return;
            case 1:
            default:
                super.onDoubleConnectionChange(bluetoothDevice, doubleConnectionState);
                return;
        }
    }

    @Override
    public final void onDeviceBroadcast(BluetoothDevice bluetoothDevice, DevBroadcastMsg devBroadcastMsg) {
        // Types 1 and 2 turn the broadcast's left, right and charging-case quantities into a
        // BatteryInfo. Only type 1 also needs a current device.
        switch (callbackType) {
            case 1: {
                super.onDeviceBroadcast(bluetoothDevice, devBroadcastMsg);
                BatteryInfo battery = new BatteryInfo();
                battery.setLeftBattery(devBroadcastMsg.getLeftDeviceQuantity());
                battery.setRightBattery(devBroadcastMsg.getRightDeviceQuantity());
                battery.setCaseBattery(devBroadcastMsg.getChargingBinQuantity());

                DeviceManager deviceManager = DeviceManagerHolder.INSTANCE;
                DeviceStatus deviceModel = deviceManager.getCurrentDeviceModel();
                DeviceInfo currentDevice = deviceManager.getCurrentDevice();
                // The preview is rebuilt only when both a current device model and a current
                // device exist; otherwise nothing happens after the superclass call.
                if (deviceModel != null && currentDevice != null) {
                    battery.setBatteryType(deviceModel.getBatteryType());
                    // For a SINGLE battery type the case value is replaced by the left quantity,
                    // so left 80 and case 40 show the case as 80.
                    if (deviceModel.getBatteryType() == BatteryType.SINGLE) {
                        battery.setCaseBattery(devBroadcastMsg.getLeftDeviceQuantity());
                    }
                    LogUtil.info("DeviceListModelImpl", "onDeviceBroadcast Battery = " + battery);
                    ConnectionHost owner1 = (ConnectionHost) owner;
                    // A new preview wraps a fresh DeviceListItem of the current device and
                    // replaces any earlier preview on the owner before the view is refreshed.
                    PreviewDeviceInfo previewDeviceInfo = new PreviewDeviceInfo(new DeviceListItem(currentDevice), battery);
                    owner1.previewInfo = previewDeviceInfo;
                    owner1.refreshView();
                }
                break;
            }
            case 2: {
                super.onDeviceBroadcast(bluetoothDevice, devBroadcastMsg);
                BatteryInfo battery = new BatteryInfo();
                battery.setLeftBattery(devBroadcastMsg.getLeftDeviceQuantity());
                battery.setRightBattery(devBroadcastMsg.getRightDeviceQuantity());
                battery.setCaseBattery(devBroadcastMsg.getChargingBinQuantity());

                // Unlike type 1, the battery is sent even without a device model; the broadcast's
                // own case value is then kept.
                DeviceStatus deviceModel = DeviceManagerHolder.INSTANCE.getCurrentDeviceModel();
                if (deviceModel != null) {
                    if ((deviceModel.getBatteryType() == BatteryType.SINGLE)) {
                        battery.setCaseBattery(devBroadcastMsg.getLeftDeviceQuantity());
                    }
                }
                DeviceModelImpl2 owner2 = (DeviceModelImpl2) this.owner;
                LogUtil.info("DeviceModelJLImpl", "notifyBattery " + battery);
                ValueCallback batteryListener = owner2.batteryListener;
                if (batteryListener != null) {
                    batteryListener.onValue(battery);
                }
                break;
            }
            default:
                super.onDeviceBroadcast(bluetoothDevice, devBroadcastMsg);
                break;
        }
    }

    @Override
    public final void onDeviceCommand(BluetoothDevice bluetoothDevice, CommandBase commandBase) {
        switch (callbackType) {
            case 0:
                super.onDeviceCommand(bluetoothDevice, commandBase);
                // Id 255 is handled as a custom command and cast to CustomCmd. Other ids only
                // reach the superclass.
                if (commandBase.getId() == 255) {
                    CustomCmd customCmd = (CustomCmd) commandBase;
                    CustomParam param = customCmd.getParam();
                    DeviceManager2 deviceManager = (DeviceManager2) this.owner;
                    // A command without parameters reaches no listener. If its type is 2, it is
                    // still answered with an empty payload and status 0.
                    if (param == null) {
                        if (commandBase.getType() == 2) {
                            customCmd.setParam(new CustomParam(new byte[0]));
                            customCmd.setStatus(0);
                            deviceManager.rcspController.sendRcspResponse(bluetoothDevice, customCmd);
                            return;
                        }
                        return;
                    }
                    byte[] data = param.getData();
                    // Each registered listener is cast to EventMessage and chosen by its what
                    // field: 2 carries a DeviceModelImpl2, 5 a DeviceSettingsModelImpl, and other
                    // values are skipped.
                    for (DeviceMessage outerInstance: (HashSet<DeviceMessage>) deviceManager.listeners) {
                        EventMessage omsg = (EventMessage) outerInstance;
                        switch (omsg.what) {
                            case 2: {
                                DeviceModelImpl2 owner1 = (DeviceModelImpl2) omsg.payload;
                                // The payload needs at least two bytes, with 26 in the first. The
                                // second byte picks the SwitchState with that value, defaulting to
                                // OFF when none matches.
                                if (data != null && (data.length >= 2) && data[0] == 26) {
                                    byte val = data[1];
                                    SwitchState autoPauseState = SwitchState.OFF;
                                    for (SwitchState ms : SwitchState.values()) {
                                        if (ms.value == val) {
                                            autoPauseState = ms;
                                            break;
                                        }
                                    }
                                    ValueCallback settingsListener = owner1.deviceSettingsListener;
                                    if (settingsListener != null) {
                                        settingsListener.onValue(autoPauseState);
                                    }
                                }
                            }
                            break;
                            case 5: {
                                DeviceSettingsModelImpl deviceSettingsModel = (DeviceSettingsModelImpl) omsg.payload;
                                // The same layout is used with 27 as the first byte; the second
                                // byte is then mapped to a volume level.
                                if (data != null && (data.length >= 2) && data[0] == 27) {
                                    byte val = data[1];
                                    ResultCallback callback = deviceSettingsModel.callback;
                                    if (callback != null) {
                                        // Bytes are signed, so 0x80 to 0xFF arrive as negative and
                                        // count as quiet. The ranges are: up to 0 quiet, 1 to 33
                                        // low, 34 to 66 normal, and 67 to 127 high. For example,
                                        // data {27, 50} reports NORMAL_VOLUME.
                                        if (val <= 0) {
                                            callback.onValue(VolumeLevel.QUIET_VOLUME);
                                        } else if (val <= 33) {
                                            callback.onValue(VolumeLevel.LOW_VOLUME);
                                        } else if (val <= 66) {
                                            callback.onValue(VolumeLevel.NORMAL_VOLUME);
                                        } else {
                                            callback.onValue(VolumeLevel.HIGH_VOLUME);
                                        }
                                    }
                                }
                            }
                            break;
                            }
                    }
                    // The command is logged after dispatch, whether or not any listener matched.
                    LogUtil.info("DeviceManager",
                            String.format("deviceMac = %s onDeviceCommand data = %s",
                                    bluetoothDevice.getAddress(), ByteUtil.bytesToHexString(data)));
                    // Type 2 commands get the same empty, status-0 reply as in the no-parameter
                    // case, sent after all listeners have run.
                    if (commandBase.getType() == 2) {
                        customCmd.setParam(new CustomParam(new byte[0]));
                        customCmd.setStatus(0);
                        deviceManager.rcspController.sendRcspResponse(bluetoothDevice, customCmd);
                    }
                }
                break;
            case 2: {
                super.onDeviceCommand(bluetoothDevice, commandBase);
                // Command id 196 triggers a new settings query with mask 32 for the device in use.
                // The reply is handled by a VoiceModeQueryCallback of kind 1 for owner2.
                if (commandBase.getId() == 196) {
                    DeviceModelImpl2 owner2 = (DeviceModelImpl2) this.owner;
                    RCSPController rcspController = owner2.rcspController;
                    rcspController.getDeviceSettingsInfo(
                            rcspController.getUsingDevice(),
                            32,
                            new VoiceModeQueryCallback(owner2,1));
                }
                break;
            }
            case 1:
            default:
                super.onDeviceCommand(bluetoothDevice, commandBase);
                break;
        }
    }

    @Override
    public final void onVoiceModeList(BluetoothDevice bluetoothDevice, List<VoiceMode> voiceModes) {
        switch (callbackType) {
            case 2:
                super.onVoiceModeList(bluetoothDevice, voiceModes);
                DeviceModelImpl2 owner2 = (DeviceModelImpl2) this.owner;
                // The same list object is kept rather than a copy, so the maxima adjusted below
                // are what owner2 holds.
                owner2.voiceModes = voiceModes;
                // mirror a missing left/right maximum from the other side
                for (VoiceMode mode : voiceModes) {
                    // Mode 0 is left as it is. When exactly one side's maximum is 0, it takes the
                    // other side's value, so left 0 and right 10 become 10 and 10. If both are
                    // zero or both are set, the entry stays unchanged.
                    if (mode.getMode() == 0) {
                        continue;
                    } else if (mode.getLeftMax() == 0 && mode.getRightMax() != 0) {
                        mode.setLeftMax(mode.getRightMax());
                    } else if (mode.getLeftMax() != 0 && mode.getRightMax() == 0) {
                        mode.setRightMax(mode.getLeftMax());
                    }
                }
                LogUtil.info("DeviceModelJLImpl", "VoiceModeList = " + owner2.voiceModes);
                break;
            case 1:
            default:
                super.onVoiceModeList(bluetoothDevice, voiceModes);
                break;
        }
    }
}
