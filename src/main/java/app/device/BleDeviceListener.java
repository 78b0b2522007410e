/*
 * A base listener for Bluetooth scan events whose callbacks all do nothing, so a subclass
 * overrides only the ones it needs; BluetoothManager and its scan callback call into it.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

import com.garnelix.audio.data.BleAdvMsg;

public abstract class BleDeviceListener {
   public void onAdvertisementReceived(BluetoothDevice device, BleAdvMsg advMsg) {
   }

   public void onDeviceFound(BluetoothDevice device, int value) {
   }

   public void onDeviceStateChanged(BluetoothDevice device, int state) {
   }

   public void onScanError(int errorCode) {
   }

   public void onScanStarted() {
   }
}
