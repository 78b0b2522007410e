// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the BLE write queue.
package com.jieli.bluetooth.tool.ble;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.OnWriteDataCallback;

import java.util.UUID;

public class SendBleDataThread {
    /** One write: the device, its GATT service and characteristic, and the bytes. */
    public static class BleSendTask {
        public final BluetoothDevice device;
        public final UUID serviceUuid;
        public final UUID characteristicUuid;
        public final byte[] data;

        public BleSendTask(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
            this.device = device;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
        }
    }

    /** Reports the result of one write to its callback. */
    public static void a(OnWriteDataCallback callback, BleSendTask task, boolean result) {
        callback.onBleResult(task.device, task.serviceUuid, task.characteristicUuid, result, task.data);
    }
}
