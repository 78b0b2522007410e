package com.selviro.lib.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.lang.reflect.Method;

/** Bluetooth adapter and address helpers. */
public class BluetoothUtil {
    private static BluetoothAdapter getAdapter() {
        Context context = ContextUtil.getAppContext();
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isBluetoothAddress(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    /** The remote device for a valid address, else null. */
    public static BluetoothDevice getBluetoothDevice(String address) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !isBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }

    /** Whether the bonded device with this address has a classic (BR/EDR) link up now. */
    public static boolean isConnectClassicBT(String address) {
        BluetoothDevice device = getBluetoothDevice(address);
        if (device == null) return false;
        try {
            Method isConnected = BluetoothDevice.class.getMethod("isConnected");
            return Boolean.TRUE.equals(isConnected.invoke(device));
        } catch (Exception e) {
            LogUtil.error("BluetoothUtil", "isConnected " + e.getMessage());
            return false;
        }
    }
}
