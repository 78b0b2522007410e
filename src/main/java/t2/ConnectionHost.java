package t2;

import android.os.Handler;
import android.os.Looper;

import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.PreviewDeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.ArrayList;

import app.bluetooth.upgrade.EventMessage;
import app.device.DeviceManager;
import app.device.RcspEventDispatcher;
import callback.ValueCallback;

/**
 * The earbud device-list model: it follows the device manager and the RCSP events, keeps the
 * device list and the preview of the current device, and hands them on to the screen's callbacks
 * (deviceListCallback for the list, previewCallback for the preview, listener for the outcome of
 * the connection being waited for).
 */
public final class ConnectionHost {
    /** Main-thread handler for delayed steps after a connection. */
    public final Object handler = new Handler(Looper.getMainLooper());
    /** Registered with the device manager (an EventMessage of kind 0 carrying this host). */
    public final Object deviceListener;
    /** Registered with the RCSP controller (an RcspEventDispatcher of kind 1 owning this host). */
    public final Object rcspEventCallback;
    /** The delayed post-connection step still pending, if any. */
    public Object pendingRunnable;
    /** Address of the device a connection was last started for (set by the device-list screen). */
    public String addressBeingConnected;
    /** Preview written by the event handlers. */
    public Object previewInfo;
    /** Preview as last handed to the screen. */
    public Object previewDeviceInfo;
    public ValueCallback deviceListCallback;
    public ValueCallback previewCallback;
    /** Waits for one connection outcome (Boolean), then is dropped. */
    public ValueCallback listener;
    private ArrayList deviceList = new ArrayList();

    public ConnectionHost() {
        EventMessage message = new EventMessage(0, this);
        RcspEventDispatcher dispatcher = new RcspEventDispatcher(1, this);
        deviceListener = message;
        rcspEventCallback = dispatcher;
        DeviceManager.instance.addListener(message);
        RCSPController.getInstance().addBTRcspEventCallback(dispatcher);
    }

    public void setDeviceList(ArrayList list) {
        deviceList = list == null ? new ArrayList() : list;
        if (deviceListCallback != null) {
            deviceListCallback.onResult(deviceList);
        }
    }

    /** The device at mac is now connected or not: its list entry changes and a waiter hears it. */
    public void setDeviceConnected(String mac, boolean connected) {
        for (Object o : deviceList) {
            if (o instanceof DeviceInfo && mac.equals(((DeviceInfo) o).getMac())) {
                ((DeviceInfo) o).setConnected(connected);
            }
        }
        setDeviceList(deviceList);
        ValueCallback waiter = listener;
        if (waiter != null) {
            listener = null;
            waiter.onResult(connected);
        }
    }

    public void updateConnection(String mac, boolean connected) {
        setDeviceConnected(mac, connected);
        PreviewDeviceInfo preview = (PreviewDeviceInfo) previewInfo;
        DeviceListItem item = preview == null ? null : preview.getDeviceListItem();
        if (item != null && mac.equals(item.getMac())) {
            item.setConnected(connected);
            refreshView();
        }
    }

    /** The delayed step after a connection: reload the list and show the preview again. */
    public void execute() {
        pendingRunnable = null;
        setDeviceList(DeviceManager.instance.getDeviceList());
        refreshView();
    }

    /** Hands the current preview to the screen. */
    public void refreshView() {
        previewDeviceInfo = previewInfo;
        if (previewCallback != null) {
            previewCallback.onResult(previewDeviceInfo);
        }
    }

    public void refresh() {
        refreshView();
    }

    public void refreshPreview() {
        if (previewDeviceInfo != null) {
            previewInfo = previewDeviceInfo;
        }
        refreshView();
    }

    public void notifyUpdate() {
        setDeviceList(deviceList);
    }

    public void notifyPreview(PreviewDeviceInfo preview) {
        previewInfo = preview;
        refreshView();
    }

    /** Hands a preview built off the main thread to the screen on the main thread. */
    public void postPreview(PreviewDeviceInfo preview) {
        ((Handler) handler).post(() -> notifyPreview(preview));
    }
}
