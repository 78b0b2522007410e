package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import viewbinding.ViewBinding;

import app.device.DeviceManager;
import app.device.DeviceManager2;

/**
 * Kinds 7 and 12: the binding of a list row (root, firstView, secondView: dialog background
 * card and image; language flag and name). Kind 8: the confirm listener that deletes the device
 * with this MAC from the device list.
 */
public final class DeleteDeviceAction implements ViewBinding, ActionListener {
    public final int kind;
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /** Kind 8: the list's fragment, the device MAC and the row's swipe layout. */
    public final Object fragment;
    public final String mac;
    public final Object layout;

    public DeleteDeviceAction(LinearLayout root, View firstView, View secondView, int kind, int flags) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = null;
        this.fragment = null;
        this.mac = null;
        this.layout = null;
    }

    public DeleteDeviceAction(Object fragment, String mac, Object layout, int kind) {
        this.kind = kind;
        this.root = null;
        this.firstView = null;
        this.secondView = null;
        this.thirdView = null;
        this.fragment = fragment;
        this.mac = mac;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public View g() {
        return root;
    }

    public View getRootView() {
        return root;
    }

    @Override
    public void onDismiss2() {
        // Cancel keeps the device.
    }

    /** Deletes the device: its connection is released and it leaves the device list. */
    @Override
    public void onConfirm() {
        if (mac == null) {
            return;
        }
        DeviceManager2 manager = DeviceManager.instance;
        manager.releaseConnection(mac);
        manager.removeDevice(mac);
    }
}
