package com.galvozo.devicemanager.models;

import android.bluetooth.BluetoothDevice;

/** A data link (SPP) to one pair of earbuds, reporting its state and traffic. */
public interface ABDevice {
    /** Link state changes of a device. */
    interface ConnectionStateCallback {
        void onConnected(BluetoothDevice device);

        void onDisconnected();

        void onReceiveAuthResult(ABDevice device, boolean success);
    }

    /** Bytes received from and written to the device. */
    interface DataDelegate {
        void onReceiveData(byte[] data);

        void onWriteData(byte[] data);
    }
}
