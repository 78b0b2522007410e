/*
 * Implements device settings over the RCSP controller for the device it is using. Custom commands
 * go through sendCommand, and a RequestBuilder bound to this model handles their replies. The
 * listener from setListener is kept as a ResultCallback in callback. applyDefaults resets EQ, key
 * bindings and the device name according to the current product, then reports true. The
 * constructor registers a device-manager listener, which release() removes.
 */
package app.bluetooth.upgrade;

import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.data.KeySettingsData;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

import java.util.List;
import java.util.stream.Collectors;

import app.core.CallbackDispatcher;
import app.core.IntCallback;
import app.device.DeviceManager;
import device.DeviceManagerHolder;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;
import app.core2.ObjectHolder;
import product.DeviceStatus;
import eq.EqSpKeys;
import product.GenericDeviceStatus;
import request.RequestBuilder;
import app.settings.ClickType;
import app.settings.KeyActionMapper;
import app.settings.KeyFunctionMapper;
import app.settings.KeyFunctionType;
import volume.VolumeLevel;
import app.viewmodel.ViewEventHandler;

public final class DeviceSettingsModelImpl implements DeviceSettingsModel {
    public final RCSPController rcspController;
    public final EventMessage deviceCallback;
    public ResultCallback callback;

    public DeviceSettingsModelImpl() {
        this.rcspController = RCSPController.getInstance();
        deviceCallback = new EventMessage(5, this);
        DeviceManagerHolder.instance.addListener(deviceCallback);
    }

    /**
     * Wraps raw bytes in a custom RCSP command. requestStatus, setNoiseMode and the generic branch
     * of applyDefaults all send through here.
     */
    public void sendCommand(byte[] data) {
        CommandBase cmd = CommandBuilder.buildCustomCmd(data);
        rcspController.sendRcspCommand(rcspController.getUsingDevice(), cmd, new RequestBuilder(29, this));
    }

    @Override
    public void release() {
        DeviceManagerHolder.instance.removeListener(deviceCallback);
    }

    @Override
    public void requestStatus() {
        // The status request is an empty payload.
        sendCommand(new byte[0]);
    }

    @Override
    public void setListener(ViewEventHandler listener) {
        // Adapts the listener to ResultCallback through its a method. A null listener clears
        // callback.
        this.callback = listener == null ? null : listener::a;
    }

    @Override
    public void setNoiseMode(VolumeLevel noise) {
        // Maps by ordinal, so reordering VolumeLevel changes the byte sent. Ordinal 0 gives 0, 1
        // gives 0x21, 3 gives 0x64, and 2 or any other ordinal gives 0x42.
        int mode = switch (noise.ordinal()) {
            case 0 -> 0;
            case 1 -> 0x21;
            case 3 -> 0x64;
            default -> 0x42;
        };
        // Two-byte payload: a fixed leading byte, then the mapped level.
        byte[] data = new byte[]{0x1B, (byte) mode};
        sendCommand(data);
    }

    @Override
    public void applyDefaults(CallbackDispatcher callback) {
        DeviceManager dm = DeviceManagerHolder.instance;
        DeviceStatus deviceStatus = dm.getCurrentDeviceModel();
        // Without a known product model nothing is sent and false is reported.
        if (deviceStatus == null) {
            callback.onValue(false);
            return;
        }
        // Generic products get only an empty custom command instead of the EQ and key resets. The
        // rename below still runs for them.
        if (deviceStatus instanceof GenericDeviceStatus) {
            sendCommand(new byte[0]);
        } else {
            // Resets EQ to the default frequency table with mode 0.
            EqInfo data = new EqInfo();
            data.setFreqs(EqSpKeys.DEFAULT_FREQ);
            data.setMode(0);
            LogUtil.info("DeviceSettingsModelJLImpl", "setEqDataToDevice = " + data);

            rcspController.configEqInfo(rcspController.getUsingDevice(), data, new BluetoothHolder(4, this));
            // Key bindings are reset only for products that support key settings.
            if (deviceStatus.supportsKeySettings()) {
                List<ClickType> allowedActions = DeviceStatus.getSupportedActions();
                List<KeyFunctionType> allowedFunctions = deviceStatus.getSupportedFunctions();

                // Eight default bindings, one per side for click, double click, triple hit and
                // long press. For example, triple hit maps to previous song on the left and next
                // song on the right.
                var all = List.of(new KeySettingsData(DeviceSide.LEFT, ClickType.CLICK, KeyFunctionType.NONE), new KeySettingsData(DeviceSide.RIGHT, ClickType.CLICK, KeyFunctionType.NONE), new KeySettingsData(DeviceSide.LEFT, ClickType.DOUBLE_CLICK, KeyFunctionType.PLAY_OR_PAUSE), new KeySettingsData(DeviceSide.RIGHT, ClickType.DOUBLE_CLICK, KeyFunctionType.PLAY_OR_PAUSE), new KeySettingsData(DeviceSide.LEFT, ClickType.TRIPLE_HIT, KeyFunctionType.PREVIOUS_SONG), new KeySettingsData(DeviceSide.RIGHT, ClickType.TRIPLE_HIT, KeyFunctionType.NEXT_SONG), new KeySettingsData(DeviceSide.LEFT, ClickType.LONG_PRESS, KeyFunctionType.VOICE_ASSISTANT), new KeySettingsData(DeviceSide.RIGHT, ClickType.LONG_PRESS, KeyFunctionType.VOICE_ASSISTANT));

                // Keeps only entries whose action and function the product supports. Each kept
                // entry's side, action and function are then converted into device values through
                // the mappers. If no entry remains, an empty list is still sent.
                var settingsList = all.stream().filter(item -> allowedActions.contains(item.getUiAction()) && allowedFunctions.contains(item.getUiFunction())).map(ksd -> {
                    ADVInfoResponse.KeySettings add = new ADVInfoResponse.KeySettings();
                    add.setKeyNum(ksd.getDeviceSide().getValue());
                    add.setAction(KeyActionMapper.fromUiAction(ksd.getUiAction()).value);
                    add.setFunction(KeyFunctionMapper.fromUiFunction(ksd.getUiFunction()).value);
                    return add;
                }).collect(Collectors.toList());
                LogUtil.info("DeviceSettingsModelJLImpl", "setUI = " + settingsList);

                rcspController.configKeySettings(rcspController.getUsingDevice(), settingsList, new ActionDispatcher(8, this));
            }
        }
        // The product name becomes the device name. The IntCallback result is not waited for.
        setDeviceName(deviceStatus.getProductName(), new IntCallback(15));

        // True is reported as soon as the requests are issued, before any device reply arrives.
        callback.onValue(true);
    }

    @Override
    public void setDeviceName(String name, ResultCallback callback) {
        // Same limit as DeviceModelImpl2: a null or empty name, or one over 20 bytes in the
        // default charset, fails at once with false.
        if (StringUtil.isNullOrEmpty(name) || !(name.getBytes().length <= 20)) {
            callback.onValue(false);
            return;
        }
        rcspController.configDeviceName(rcspController.getUsingDevice(), name, new ObjectHolder(this, callback, name, 8));
    }
}
