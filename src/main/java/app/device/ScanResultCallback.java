/*
 * Scan callback whose kind sets how results are handled. Kind 0 turns scan results for
 * BluetoothManager into BleAdvMsg events for every registered BleDeviceListener. Other kinds only
 * call the base methods and log failures. Batch results go only to the base class, whatever the
 * kind.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import app.audio.FeatureLogger;

import com.garnelix.audio.data.BleAdvMsg;
import com.selviro.lib.util.LogUtil;

import java.util.Iterator;
import java.util.List;

public final class ScanResultCallback extends ScanCallback {
   public final int kind;
   public final Object owner;

   public ScanResultCallback(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void onBatchScanResults(List results) {
      switch(this.kind) {
      case 0:
      default:
         super.onBatchScanResults(results);
      }
   }

   public final void onScanFailed(int errorCode) {
      switch(this.kind) {
      case 0:
         super.onScanFailed(errorCode);
         // Failures are only logged: the scanning flag stays set and no listener's onScanError is
         // called here, so stopLeScan or its timeout is what clears the flag.
         LogUtil.error("BluetoothManager", "onScanFailed : " + errorCode);
         return;
      default:
         super.onScanFailed(errorCode);
         FeatureLogger.logError("BluetoothManager", "onScanFailed : " + errorCode);
      }
   }

   public final void onScanResult(int callbackType, ScanResult result) {
      switch(this.kind) {
      case 0:
         super.onScanResult(callbackType, result);
         // Results without manufacturer data under id 47138 are dropped silently; only results
         // that match are parsed and forwarded.
         byte[] manufacturerData = result.getScanRecord().getManufacturerSpecificData(47138);
         if (manufacturerData != null) {
            BleAdvMsg advMsg = new BleAdvMsg(manufacturerData);
            LogUtil.info("BluetoothManager", "scan result " + advMsg);
            BluetoothManager manager = (BluetoothManager)this.owner;
            BluetoothDevice device = result.getDevice();
            manager.getClass();
            Iterator listenerIterator = BluetoothManager.scanListeners.iterator();

            while(listenerIterator.hasNext()) {
               ((BleDeviceListener)listenerIterator.next()).onAdvertisementReceived(device, advMsg);
            }
         }
         break;
      case 1:
      default:
         super.onScanResult(callbackType, result);
      }
   }
}
