/*
 * Holds the state for automatic device pop-ups: discovered devices keyed by MAC in discovery
 * order, pending flags, last-seen times, and the listener that receives pop-up info. The
 * constructor adds a scan listener to BluetoothManager's static list and registers an RCSP event
 * receiver and a device-manager listener, all bound to this instance. DevicePopScanCallback fills
 * devicesByMac and calls popListener.
 */
package app.bluetooth.upgrade;

import android.os.Handler;
import android.os.Looper;

import com.garnelix.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.core.CallbackDispatcher;
import app.device.BleDeviceListener;
import app.device.BluetoothManager;
import device.DeviceManagerHolder;
import app.device.RcspEventDispatcher;

public final class DevicePopModel {
    private final Handler handler;
    public final LinkedHashMap<String, DeviceInfo> devicesByMac;
    public final HashMap pendingMacs;
    public final HashMap<String, Long> lastSeenTimes;

    public final RCSPController rcspController;
    public CallbackDispatcher popListener;

    {
        // Built on the main looper, so anything posted through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.rcspController = RCSPController.getInstance();
        // Insertion order is kept. Putting the same MAC again replaces the value but keeps its
        // original position.
        devicesByMac = new LinkedHashMap<String, DeviceInfo>();
        pendingMacs = new HashMap<String, Boolean>();
        lastSeenTimes = new HashMap<String, Long>();
    }

    public DevicePopModel() {
        RcspEventDispatcher rcspEventCallback = new RcspEventDispatcher(3, this);
        BleDeviceListener scanCallback = new DevicePopScanCallback(this);
        EventMessage deviceCallback = new EventMessage(3, this);
        BluetoothManager.scanListeners.add(scanCallback);
        rcspController.addBTRcspEventCallback(rcspEventCallback);
        DeviceManagerHolder.instance.addListener(deviceCallback);
    }
}
