// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the controller of the RCSP link to the earbuds. The earbuds are the stand-in RcspEarbud: connecting to any device reaches them (unless a test made them unreachable), requests change and read their state, and every answer and event goes to the registered callbacks on the main thread, as the SDK delivers them.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class RCSPController {
    /** Connection states passed to BTRcspEventCallback.onConnection. */
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_FAILED = 2;
    /** Error sub-code of a request to a device that is not connected. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 0x3001;
    /** Custom command tags (first payload byte): connection to two phones, prompt-tone level. */
    public static final int TAG_ONE_DRAG_TWO = 26;
    public static final int TAG_PROMPT_TONE = 27;
    private static final String TAG = "RCSPController";
    private static volatile RCSPController instance;

    private final Context context;
    private final BluetoothOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BTRcspEventCallback> callbacks = new CopyOnWriteArrayList<>();
    /** The device whose RCSP link is up, null while none is. */
    private volatile BluetoothDevice usingDevice;

    private RCSPController(Context context, BluetoothOption option) {
        this.context = context;
        this.option = option;
    }

    public static synchronized RCSPController init(Context context, BluetoothOption option) {
        if (instance == null) {
            instance = new RCSPController(context.getApplicationContext(), option);
        }
        return instance;
    }

    public static boolean isInit() {
        return instance != null;
    }

    public static RCSPController getInstance() {
        if (instance == null) {
            synchronized (RCSPController.class) {
                if (instance == null) instance = new RCSPController(null, BluetoothOption.createDefaultOption());
            }
        }
        return instance;
    }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        callbacks.remove(callback);
    }

    public BluetoothDevice getUsingDevice() {
        return usingDevice;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && device.equals(usingDevice);
    }

    private static RcspEarbud earbud() {
        return RcspEarbud.get();
    }

    /**
     * Opens the RCSP link: the earbuds answer (state 1, the device becomes the one in use, then
     * they report their battery and EQ as the SDK does once connected), or, when they are out of
     * reach, the connection fails (state 2). A device already connected reports state 4.
     */
    public void connectDevice(BluetoothDevice device) {
        if (device == null) return;
        if (device.equals(usingDevice)) {
            notifyConnection(device, 4);
            return;
        }
        RcspEarbud earbud = earbud();
        if (!earbud.reachable) {
            Log.w(TAG, "connectDevice: earbuds " + device.getAddress() + " out of reach");
            notifyConnection(device, CONNECTION_FAILED);
            return;
        }
        BluetoothDevice old = usingDevice;
        if (old != null) disconnectDevice(old);
        usingDevice = device;
        TargetInfoResponse info = new TargetInfoResponse();
        info.setVersionName(earbud.versionName);
        DeviceStatusManager.getInstance().updateDeviceInfo(device, info);
        notifyConnection(device, CONNECTION_OK);
        reportBattery();
        EqInfo eq = earbud.eqCopy();
        post(cb -> cb.onEqChange(device, eq));
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (device != null && device.equals(usingDevice)) {
            usingDevice = null;
            notifyConnection(device, CONNECTION_DISCONNECT);
        }
    }

    /** The earbuds went away (RcspEarbud.reset): the link in use ends without a report. */
    void dropLink() {
        usingDevice = null;
    }

    private void notifyConnection(BluetoothDevice device, int status) {
        post(cb -> cb.onConnection(device, status));
    }

    /** Hands an event to every registered callback on the main thread. */
    private void post(Consumer<BTRcspEventCallback> event) {
        handler.post(() -> {
            for (BTRcspEventCallback callback : callbacks) event.accept(callback);
        });
    }

    /** The earbuds broadcast their battery levels (on connect and whenever a test changes them). */
    public void reportBattery() {
        BluetoothDevice device = usingDevice;
        if (device == null) return;
        RcspEarbud e = earbud();
        DevBroadcastMsg msg = new DevBroadcastMsg(e.leftBattery, e.rightBattery, e.caseBattery);
        post(cb -> cb.onDeviceBroadcast(device, msg));
    }

    /** Settings last read from the device in use; null for any other device. */
    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        return isDeviceConnected(device) ? earbud().advInfo() : null;
    }

    /** Answers the request when the device is the one connected; false (with the error sent) otherwise. */
    private <T> boolean answer(BluetoothDevice device, OnRcspActionCallback<? super T> callback, String request, T result) {
        if (!isDeviceConnected(device)) {
            if (callback != null) {
                BaseError error = new BaseError(ERR_DEVICE_NOT_CONNECTED, request + ": device not connected");
                handler.post(() -> callback.onError(device, error));
            }
            return false;
        }
        if (callback != null) handler.post(() -> callback.onSuccess(device, result));
        return true;
    }

    /** The earbuds' settings (battery, name, keys, work mode); the mask picks what the caller reads. */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<? super ADVInfoResponse> callback) {
        answer(device, callback, "getDeviceSettingsInfo", isDeviceConnected(device) ? earbud().advInfo() : null);
    }

    /** Type 5 sets the work mode (data[0]: 1 normal, 2 game). */
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<? super Integer> callback) {
        if (isDeviceConnected(device) && type == 5 && data != null && data.length > 0) earbud().workModel = data[0];
        answer(device, callback, "modifyDeviceSettingsInfo", 0);
    }

    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> settings, OnRcspActionCallback<? super Integer> callback) {
        if (isDeviceConnected(device) && settings != null) {
            for (ADVInfoResponse.KeySettings k : settings) earbud().setKey(k.getKeyNum(), k.getAction(), k.getFunction());
        }
        answer(device, callback, "configKeySettings", 0);
    }

    /** Renames the earbuds (1 to 20 bytes of UTF-8). */
    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<? super Integer> callback) {
        int length = name == null ? 0 : name.getBytes(StandardCharsets.UTF_8).length;
        if (isDeviceConnected(device) && (length == 0 || length > 20)) {
            if (callback != null) handler.post(() -> callback.onError(device, new BaseError(0x3002, "configDeviceName: bad name " + name)));
            return;
        }
        if (isDeviceConnected(device)) earbud().name = name;
        answer(device, callback, "configDeviceName", 0);
    }

    /** Applies the EQ; a preset (mode below 6) is then reported through onEqChange, as the SDK does. */
    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<? super Boolean> callback) {
        if (isDeviceConnected(device) && eqInfo != null) earbud().applyEq(eqInfo);
        if (answer(device, callback, "configEqInfo", Boolean.TRUE) && eqInfo != null && eqInfo.getMode() < 6) {
            EqInfo eq = earbud().eqCopy();
            post(cb -> cb.onEqChange(device, eq));
        }
    }

    public void controlAdvBroadcast(BluetoothDevice device, boolean enable, OnRcspActionCallback<? super Boolean> callback) {
        answer(device, callback, "controlAdvBroadcast", Boolean.TRUE);
    }

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<? super List<VoiceMode>> callback) {
        List<VoiceMode> modes = new ArrayList<>();
        for (VoiceMode vm : earbud().voiceModes) modes.add(copy(vm));
        if (answer(device, callback, "getAllVoiceModes", modes)) post(cb -> cb.onVoiceModeList(device, modes));
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<? super VoiceMode> callback) {
        VoiceMode mode = copy(earbud().currentVoiceMode());
        if (answer(device, callback, "getCurrentVoiceMode", mode)) post(cb -> cb.onCurrentVoiceMode(device, mode));
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<? super Boolean> callback) {
        if (isDeviceConnected(device) && voiceMode != null) earbud().applyVoiceMode(voiceMode);
        if (answer(device, callback, "setCurrentVoiceMode", Boolean.TRUE)) {
            VoiceMode mode = copy(earbud().currentVoiceMode());
            post(cb -> cb.onCurrentVoiceMode(device, mode));
        }
    }

    private static VoiceMode copy(VoiceMode vm) {
        VoiceMode c = new VoiceMode();
        c.setMode(vm.getMode());
        c.setLeftMax(vm.getLeftMax());
        c.setRightMax(vm.getRightMax());
        c.setLeftCurVal(vm.getLeftCurVal());
        c.setRightCurVal(vm.getRightCurVal());
        return c;
    }

    /**
     * A custom command (id 255): [26, state] sets the connection to two phones, [27, level] the
     * prompt-tone level, an empty one asks for both. The earbuds answer the command, then report
     * each value as their own custom command [tag, value] through onDeviceCommand.
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        if (!isDeviceConnected(device)) {
            if (callback != null) {
                BaseError error = new BaseError(ERR_DEVICE_NOT_CONNECTED, "sendRcspCommand: device not connected");
                handler.post(() -> callback.onErrCode(device, error));
            }
            return;
        }
        RcspEarbud e = earbud();
        List<byte[]> reports = new ArrayList<>();
        byte[] data = command instanceof CustomCmd && ((CustomCmd) command).getParam() != null
                ? ((CustomCmd) command).getParam().getData() : null;
        if (command.getId() == CustomCmd.ID && data != null) {
            if (data.length >= 2 && data[0] == TAG_ONE_DRAG_TWO) e.oneDragTwo = data[1];
            if (data.length >= 2 && data[0] == TAG_PROMPT_TONE) e.promptToneLevel = data[1];
            if (data.length == 0 || data[0] == TAG_ONE_DRAG_TWO) reports.add(new byte[]{TAG_ONE_DRAG_TWO, (byte) e.oneDragTwo});
            if (data.length == 0 || data[0] == TAG_PROMPT_TONE) reports.add(new byte[]{TAG_PROMPT_TONE, (byte) e.promptToneLevel});
        }
        command.setStatus(0);
        if (callback != null) handler.post(() -> callback.onCommandResponse(device, command));
        for (byte[] report : reports) {
            CustomCmd cmd = new CustomCmd(2, new CustomParam(report));
            post(cb -> cb.onDeviceCommand(device, cmd));
        }
    }

    /** A reply to a command of the earbuds; it reaches them while they are connected. */
    public boolean sendRcspResponse(BluetoothDevice device, CommandBase response) {
        if (!isDeviceConnected(device)) {
            Log.w(TAG, "sendRcspResponse: device not connected, reply " + response.getId() + " dropped");
            return false;
        }
        return true;
    }
}
