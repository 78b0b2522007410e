/*
 * Implements the DeviceModel operations for the device the RCSP controller is using: switches,
 * work mode, name, noise-control gains and mode, and status queries. Construction registers event
 * receivers with the shared device manager and the RCSP controller, and release() removes both, so
 * an instance should be released when it is no longer used. Results come back through the
 * ValueCallback fields set by the set...Callback methods, and each is invoked only when it is
 * non-null. Gain and mode changes work on the voiceModes list. The scale fields turn a UI level
 * into a device value.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;

import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceInfo;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import action.IntervalLimiter;
import app.core.CallbackDispatcher;
import app.device.DeviceManager;
import device.DeviceManagerHolder;
import app.device.RcspEventDispatcher;
import app.core2.MultiTypeHandler;
import app.device.model.BatteryType;
import product.DeviceStatus;
import app.model.AncMode;
import app.settings.SwitchState;
import setting.WorkMode;
import app.viewmodel.DeviceInfoObserver;
import app.work.CacheDirConfig;
import app.work.RomInfo;

public final class DeviceModelImpl2 implements DeviceModel {
    public final RCSPController rcspController;
    public ValueCallback connectionListener;
    public ValueCallback deviceInfoListener;
    public ValueCallback modeListener;
    public ValueCallback settingsListener;
    public ValueCallback batteryListener;
    /**
     * Number of UI steps across a mode's maximum for ANC gain. requestDeviceInfo resets it to 5.
     */
    public int ancLevelScale = 5;
    /**
     * Number of UI steps across a mode's maximum for transparency gain. requestDeviceInfo resets
     * it to 4.
     */
    public int transparentLevelScale = 4;

    public final EventMessage deviceCallback;
    public final RcspEventDispatcher rcspEventCallback;
    /**
     * Searched by the gain and mode setters. It starts empty, and while it has no matching entry
     * those setters return without sending anything.
     */
    public List<VoiceMode> voiceModes = new ArrayList<>();
    public ValueCallback voiceListener;
    public ValueCallback workModeListener;
    public ValueCallback deviceSettingsListener;

    /**
     * Registers deviceCallback with the shared device manager and rcspEventCallback with the RCSP
     * controller. release() undoes both.
     */
    public DeviceModelImpl2() {
        this.rcspController = RCSPController.getInstance();
        deviceCallback = new EventMessage(2, this);
        rcspEventCallback = new RcspEventDispatcher(2, this);
        DeviceManagerHolder.instance.addListener(deviceCallback);
        rcspController.addBTRcspEventCallback(rcspEventCallback);

    }

    @Override
    public void sendOneDragTwo(SwitchState state) {
        // Two-byte payload: a fixed leading byte followed by the state's value, truncated to a
        // byte.
        byte[] data = new byte[]{0x1A, (byte) state.value};
        CommandBase cmd = CommandBuilder.buildCustomCmd(data);
        // The device's response is answered by DeviceModelCallback.onCommandResponse.
        rcspController.sendRcspCommand(rcspController.getUsingDevice(), cmd, new DeviceModelCallback(this));
    }

    @Override
    public void release() {
        DeviceManagerHolder.instance.removeListener(deviceCallback);
        rcspController.removeBTRcspEventCallback(rcspEventCallback);
    }

    @Override
    public void setConnectionCallback(DeviceInfoObserver listener) {
        connectionListener = listener;
    }

    @Override
    public void setWorkMode(SwitchState normal) {
        WorkMode workMode;
        // Only ON selects GAME. OFF or any other state selects NORMAL.
        if (normal == SwitchState.ON) {
            workMode = WorkMode.GAME;
        } else {
            workMode = WorkMode.NORMAL;
        }
        // Writes the chosen mode's value as a one-byte setting. The RomInfo handler receives the
        // outcome together with the requested mode.
        rcspController.modifyDeviceSettingsInfo(rcspController.getUsingDevice(), 5, new byte[]{(byte) workMode.value}, new RomInfo(this, 19, workMode));
    }

    @Override
    public void setBluetoothName(String name, CallbackDispatcher callback) {
        // Rejects null, empty, or names longer than 20 bytes in the platform default charset. For
        // example, seven three-byte characters make 21 bytes and fail. Failure is reported at once
        // with false, and nothing is sent.
        if (StringUtil.isNullOrEmpty(name) || !(name.getBytes().length <= 20)) {
            callback.onValue(false);
            return;
        }
        // The handler gets this model, the caller's callback and the name, so it can report the
        // result once the device answers.
        rcspController.configDeviceName(rcspController.getUsingDevice(), name, new MultiTypeHandler(this, callback, name, 8));
    }

    @Override
    public void setAncModeCallback(DeviceInfoObserver listener) {
        voiceListener = listener;
    }

    @Override
    public void setAncGain(int process) {
        // the last matching mode in the list is used
        VoiceMode anc = voiceModes.stream().filter(voiceMode -> voiceMode.getMode() == 1).reduce((first, second) -> second).orElse(null);
        // Without an ANC entry nothing is changed or sent.
        if (anc == null) return;
        int left = anc.getLeftMax();
        int right = anc.getRightMax();
        int leftVal = anc.getLeftCurVal();
        int rightVal = anc.getRightCurVal();
        // A maximum of 0 leaves the current value as it is. Otherwise the value is max / scale *
        // process, with the integer division first. With max 10 and scale 5, process 3 gives 2 * 3
        // = 6, and process 7 gives 14, clamped to 10. With max 12, 12 / 5 is 2, so process 5
        // reaches only 10.
        if (left != 0) {
            leftVal = left / ancLevelScale * process;
            leftVal = Math.min(leftVal, left);
        }
        if (right != 0) {
            rightVal = right / ancLevelScale * process;
            rightVal = Math.min(rightVal, right);
        }
        // The VoiceMode inside voiceModes is changed in place before it is sent, so later lookups
        // in the list see the new values.
        anc.setLeftCurVal(leftVal);
        anc.setRightCurVal(rightVal);
        LogUtil.info("DeviceModelJLImpl", "setAncLevel " + anc);

        rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), anc, new IntervalLimiter(2));
    }

    @Override
    public void getDeviceInfo() {
        DeviceInfo current = DeviceManagerHolder.instance.getCurrentDevice();
        if (current != null) {
            if (deviceInfoListener != null) {
                deviceInfoListener.onValue(current);
            }
        }
    }

    @Override
    public void setOneDragTwoCallback(DeviceInfoObserver listener) {
        deviceSettingsListener = listener;
    }

    @Override
    public void setWorkModeCallback(DeviceInfoObserver listener) {
        workModeListener = listener;
    }

    @Override
    public void setTransparencyGain(int process) {
        // the last matching mode in the list is used
        VoiceMode transparent = voiceModes.stream().filter(voiceMode -> voiceMode.getMode() == 2).reduce((first, second) -> second).orElse(null);
        if (transparent == null) return;
        int left = transparent.getLeftMax();
        int right = transparent.getRightMax();
        int leftVal = transparent.getLeftCurVal();
        int rightVal = transparent.getRightCurVal();
        // Same arithmetic as setAncGain but with transparentLevelScale. With max 8 and scale 4,
        // process 3 gives 2 * 3 = 6.
        if (left != 0) {
            leftVal = left / transparentLevelScale * process;
            leftVal = Math.min(leftVal, left);
        }
        if (right != 0) {
            rightVal = right / transparentLevelScale * process;
            rightVal = Math.min(rightVal, right);
        }
        transparent.setLeftCurVal(leftVal);
        transparent.setRightCurVal(rightVal);
        LogUtil.info("DeviceModelJLImpl", "setTransparentLevel " + transparent);

        rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), transparent, new IntervalLimiter(0));
    }

    @Override
    public void setAncGainCallback(DeviceInfoObserver listener) {
        modeListener = listener;
    }

    @Override
    public void setAncMode(AncMode mode) {
        // Compares mode.value with each entry's mode. With duplicates the last entry wins, and
        // with no match nothing is sent.
        VoiceMode voiceMode = voiceModes.stream().filter(it -> it.getMode() == mode.value).reduce((first, second) -> second).orElse(null);
        if (voiceMode == null) return;

        rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), voiceMode, new DeviceModelCallback(this));
    }

    @Override
    public void setDeviceInfoCallback(DeviceInfoObserver listener) {
        deviceInfoListener = listener;
    }

    @Override
    public void notifyCurrentConnection() {
        app.device.DeviceManager2 dm = DeviceManagerHolder.instance;
        // Connection is checked for the device manager's current address, not for the controller's
        // using device.
        BluetoothDevice remote = BluetoothUtil.getBluetoothDevice(dm.currentAddress);
        boolean statues = rcspController.isDeviceConnected(remote);
        LogUtil.info("DeviceModelJLImpl", "getConnectStatus = " + statues);
        notifyConnection(statues);
    }

    @Override
    public void setTransparencyGainCallback(DeviceInfoObserver listener) {
        settingsListener = listener;
    }

    public void notifyConnection(boolean status) {
        LogUtil.info("DeviceModelJLImpl", "notifyConnection = " + status);
        // Without a connection listener only the log line is produced.
        if (connectionListener == null) return;
        connectionListener.onValue(status);
    }

    @Override
    public void requestDeviceInfo() {
        DeviceManager dm = DeviceManagerHolder.instance;
        {
            DeviceInfo info = dm.getCurrentDevice();
            if (info != null) {
                // Device settings are requested only when the manager has a current device.
                // CacheDirConfig receives that DeviceInfo for handling the reply.
                rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), 2, new CacheDirConfig(this, 19, info));
            }
        }
        {
            // Battery levels come from the controller's ADV info. A null result means no battery
            // notice is sent.
            ADVInfoResponse info = rcspController.getADVInfo(RCSPController.getInstance().getUsingDevice());
            if (info != null) {
                BatteryInfo data = new BatteryInfo();
                data.setLeftBattery(info.getLeftDeviceQuantity());
                data.setRightBattery(info.getRightDeviceQuantity());
                data.setCaseBattery(info.getChargingBinQuantity());
                DeviceStatus dm2 = dm.getCurrentDeviceModel();
                // For SINGLE battery products the case value is overwritten with the left earbud's
                // level.
                if (dm2 != null && dm2.getBatteryType() == BatteryType.SINGLE) {
                    data.setCaseBattery(info.getLeftDeviceQuantity());
                }

                LogUtil.info("DeviceModelJLImpl", "notifyBattery " + data);
                if (batteryListener != null) {
                    batteryListener.onValue(data);
                }
            }
        }
        DeviceStatus status = dm.getCurrentDeviceModel();
        if (status != null) {
            // Scales are reset before the voice-mode queries, so every refresh returns gain steps
            // to 5 and 4.
            ancLevelScale = 5;
            transparentLevelScale = 4;
            // Both voice-mode queries run only when the manager knows the current device model.
            rcspController.getAllVoiceModes(rcspController.getUsingDevice(), new VoiceModeQueryCallback(this, 0));
            rcspController.getCurrentVoiceMode(rcspController.getUsingDevice(), new IntervalLimiter(1));
        }
        // This query is always sent. VoiceModeQueryCallback in mode 1 reads the work mode from the
        // reply and reports ON or OFF to workModeListener.
        rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), 32, new VoiceModeQueryCallback(this, 1));
        {
            // An empty custom command is sent last, and the device's response is acknowledged by
            // DeviceModelCallback.
            CommandBase cmd = CommandBuilder.buildCustomCmd(new byte[0]);
            rcspController.sendRcspCommand(rcspController.getUsingDevice(), cmd, new DeviceModelCallback(this));
        }
    }

    @Override
    public void setLowLatencyCallback(DeviceInfoObserver listener) {
        // Stores the listener in batteryListener, which requestDeviceInfo feeds with BatteryInfo.
        batteryListener = listener;
    }
}
