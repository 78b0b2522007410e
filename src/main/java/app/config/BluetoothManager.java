/*
 * Wraps the default Bluetooth adapter and its LE scanner, together with the A2DP and headset
 * profile listeners, a scan callback, a handler and two runnables, each built against this
 * instance. handleDeviceState passes a device's connection state to every registered
 * DeviceManager. While subtitles are shown, a state of 0 for the device whose address equals
 * AuthManager's device id clears that id before the manager refreshes its current device.
 */
package app.config;

import core2.DeviceManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;

import app.device.DispatchRunnable;
import app.device.ScanResultCallback;

import java.util.HashSet;
import java.util.Iterator;

public final class BluetoothManager {
    /**
     * Static and shared by all instances; it is a raw set whose entries are cast to DeviceManager.
     */
    public static final HashSet listeners = new HashSet<DeviceManager>();

    public final ScanResultCallback profileRunnable;
    public final BluetoothAdapter adapter;
    public final ProfileListener a2dpListener;
    public final ProfileListener headsetListener;
    public final androidx.appcompat.app.a0_2 scanCallback;

    public final Handler handler;
    public final BluetoothLeScanner scanner;
    public final DispatchRunnable connectRunnable;
    /** Registered by App for the adapter, ACL and profile connection broadcasts. */
    public final BluetoothStateReceiver receiver = new BluetoothStateReceiver();

    public BluetoothManager() {
        // getDefaultAdapter returns null on hardware without Bluetooth, and the scanner lookup
        // below dereferences it.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.a2dpListener = new ProfileListener(this, 0);
        this.headsetListener = new ProfileListener(this, 1);
        // Read once here, so the field keeps whatever the adapter returned at construction time.
        this.scanner = adapter.getBluetoothLeScanner();
        this.scanCallback = new androidx.appcompat.app.a0_2(this);
        // A no-argument Handler binds to the Looper of the thread that constructs this object.
        this.handler = new Handler();
        this.connectRunnable = new DispatchRunnable(24, this);
        this.profileRunnable = new ScanResultCallback(1, this);
    }

    public static void handleDeviceState(BluetoothDevice bluetoothDevice, int state) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            DeviceManager deviceManager = (DeviceManager) it.next();
            deviceManager.getClass();
            // While subtitles are off, a manager neither clears the device id nor refreshes.
            if (!SettingsHolder.instance.showSubtitle) {
                continue;
            }
            String address = bluetoothDevice.getAddress();
            AuthManager authManager = AuthManagerHolder.INSTANCE;
            // A disconnected authorized device clears the stored device id.
            if (address.equals(authManager.deviceId) && state == 0) {
                authManager.setDeviceId("");
            }
            deviceManager.refreshCurrentDevice();
        }
    }
}
