/*
 * Runs a Bluetooth LE scan on the default adapter and passes scan events to a static set of
 * BleDeviceListener objects that every instance shares. startLeScan looks up the adapter and
 * scanner when first needed, starts the scan once and posts a timeout task (DispatchRunnable kind
 * 0) that calls stopLeScan. Scan results arrive in ScanResultCallback kind 0, and two
 * ProfileServiceListener objects fill and clear the A2DP and headset proxy fields.
 */
package app.device;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;

import com.selviro.lib.util.LogUtil;

import java.util.HashSet;
import java.util.Iterator;

public final class BluetoothManager {
   /**
    * Static, so listeners registered through any instance hear every instance's scans; the set is
    * a raw type, and each entry is cast to BleDeviceListener when it is called.
    */
   public static final HashSet scanListeners = new HashSet();
   public BluetoothA2dp a2dpProfile;
   public BluetoothAdapter adapter;
   public BluetoothHeadset headsetProfile;
   public BluetoothLeScanner scanner;
   /**
    * Blocks a second start while a scan runs; startLeScan sets it and stopLeScan clears it.
    */
   public boolean scanning;
   public boolean popEnabled = true;
   public final androidx.appcompat.app.a0_2 lifecycleHelper;
   public final Handler handler;
   public final DispatchRunnable scanTimeoutTask;
   public final ProfileServiceListener a2dpListener;
   public final ProfileServiceListener headsetListener;
   public final ScanResultCallback scanCallback;

   /**
    * The no-argument Handler binds to the constructing thread's looper, so the scan timeout runs
    * on that thread, and that thread must have a looper.
    */
   public BluetoothManager() {
      BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
      this.adapter = defaultAdapter;
      // With no adapter the scanner stays null; startLeScan repeats both lookups later.
      this.scanner = defaultAdapter == null ? null : defaultAdapter.getBluetoothLeScanner();
      this.lifecycleHelper = new androidx.appcompat.app.a0_2(this);
      this.handler = new Handler();
      this.scanTimeoutTask = new DispatchRunnable(0, this);
      this.a2dpListener = new ProfileServiceListener(this, 0);
      this.headsetListener = new ProfileServiceListener(this, 1);
      this.scanCallback = new ScanResultCallback(0, this);
   }

   public final void startLeScan() {
      if (this.adapter == null) {
         this.adapter = BluetoothAdapter.getDefaultAdapter();
      }

      BluetoothAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         return;
      } else {
         if (this.scanner == null) {
            this.scanner = currentAdapter.getBluetoothLeScanner();
         }

         if (this.scanner == null) {
            return;
         } else if (!this.adapter.isEnabled()) {
            return;
         } else {
            if (!this.scanning) {
               LogUtil.info("BluetoothManager", "scanLeDevice...");
               Handler scanHandler = this.handler;
               DispatchRunnable timeoutTask = this.scanTimeoutTask;
               // Clearing any pending timeout first keeps at most one timeout queued.
               scanHandler.removeCallbacks(timeoutTask);
               // stop the scan automatically after 30 seconds
               scanHandler.postDelayed(timeoutTask, 30000L);
               this.scanning = true;
               this.scanner.startScan(this.scanCallback);
               // Listeners get onScanStarted only when a scan actually starts here, not on repeat
               // calls while scanning.
               Iterator listenerIterator = scanListeners.iterator();

               while(listenerIterator.hasNext()) {
                  ((BleDeviceListener)listenerIterator.next()).onScanStarted();
               }
            }

         }
      }
   }

   /**
    * Stops the scanner only when the adapter is present and enabled and there is a scanner. The
    * flag and the timeout are always cleared.
    */
   public final void stopLeScan() {
      this.scanning = false;
      this.handler.removeCallbacks(this.scanTimeoutTask);
      BluetoothAdapter currentAdapter = this.adapter;
      if (currentAdapter != null && currentAdapter.isEnabled()) {
         BluetoothLeScanner currentScanner = this.scanner;
         if (currentScanner != null) {
            LogUtil.info("BluetoothManager", "stopLeScan");
            currentScanner.stopScan(this.scanCallback);
         }
      }
   }
}
