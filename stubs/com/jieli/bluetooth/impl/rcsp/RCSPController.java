// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the controller of the RCSP link to the earbuds. No earbud can be reached here: connecting reports a failed connection to the registered callbacks, and every request to a device answers its callback with a "device not connected" error.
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
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RCSPController {
    /** Connection states passed to BTRcspEventCallback.onConnection. */
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_FAILED = 2;
    /** Error sub-code of a request to a device that is not connected. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 0x3001;
    private static final String TAG = "RCSPController";
    private static volatile RCSPController instance;

    private final Context context;
    private final BluetoothOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BTRcspEventCallback> callbacks = new CopyOnWriteArrayList<>();
    /** The device whose RCSP link is up; stays null, as no link can be made here. */
    private BluetoothDevice usingDevice;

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

    /** There is no earbud to open an RCSP link to: the callbacks hear that the connection failed. */
    public void connectDevice(BluetoothDevice device) {
        Log.w(TAG, "connectDevice: no RCSP link can be made to " + device + " in this build");
        notifyConnection(device, CONNECTION_FAILED);
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (device != null && device.equals(usingDevice)) {
            usingDevice = null;
            notifyConnection(device, CONNECTION_DISCONNECT);
        }
    }

    private void notifyConnection(BluetoothDevice device, int status) {
        handler.post(() -> {
            for (BTRcspEventCallback callback : callbacks) callback.onConnection(device, status);
        });
    }

    /** Settings last read from the device; none without a connected device. */
    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        return null;
    }

    private void notConnected(BluetoothDevice device, OnRcspActionCallback<?> callback, String request) {
        if (callback == null) return;
        BaseError error = new BaseError(ERR_DEVICE_NOT_CONNECTED, request + ": device not connected");
        handler.post(() -> callback.onError(device, error));
    }

    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<? super ADVInfoResponse> callback) {
        notConnected(device, callback, "getDeviceSettingsInfo");
    }

    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<? super Integer> callback) {
        notConnected(device, callback, "modifyDeviceSettingsInfo");
    }

    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> settings, OnRcspActionCallback<? super Integer> callback) {
        notConnected(device, callback, "configKeySettings");
    }

    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<? super Integer> callback) {
        notConnected(device, callback, "configDeviceName");
    }

    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<? super Boolean> callback) {
        notConnected(device, callback, "configEqInfo");
    }

    public void controlAdvBroadcast(BluetoothDevice device, boolean enable, OnRcspActionCallback<? super Boolean> callback) {
        notConnected(device, callback, "controlAdvBroadcast");
    }

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<? super List<VoiceMode>> callback) {
        notConnected(device, callback, "getAllVoiceModes");
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<? super VoiceMode> callback) {
        notConnected(device, callback, "getCurrentVoiceMode");
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<? super Boolean> callback) {
        notConnected(device, callback, "setCurrentVoiceMode");
    }

    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        if (callback == null) return;
        BaseError error = new BaseError(ERR_DEVICE_NOT_CONNECTED, "sendRcspCommand: device not connected");
        handler.post(() -> callback.onErrCode(device, error));
    }

    /** A reply to a device command; with no device there is nobody to send it to. */
    public boolean sendRcspResponse(BluetoothDevice device, CommandBase response) {
        Log.w(TAG, "sendRcspResponse: device not connected, reply " + response.getId() + " dropped");
        return false;
    }
}
