package app.work;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;

import java.util.ArrayList;
import java.util.Arrays;

import app.bluetooth.upgrade.DeviceSettingsModel;
import app.bluetooth.upgrade.ResultCallback;
import app.core.CallbackDispatcher;
import app.device.DeviceManager;
import app.dialog.ActionListener;
import app.dispatch2.ActionDispatcher;
import app.permission.PermissionMediaHelper;
import app.ui.home.DiscoveryFragment;
import app.viewmodel.ViewEventHandler;
import product.DeviceStatus;
import volume.VolumeLevel;

/**
 * Merged helper; kind picks the role:
 * 16 - view binding of item_product_shop (root FrameLayout, firstView iv_product_shop_image);
 * 17 - device settings for the earbuds reached through the current comm manager (device type 2);
 * 18 - the scan-permission tip's action in DiscoveryFragment: confirming requests the permissions,
 *      and ActionDispatcher answers (scan screen when granted, settings when denied for good).
 */
public final class FrameBinding implements DeviceSettingsModel, ActionListener {
    public final int kind;
    public final FrameLayout root;
    public final View firstView;
    public final DefaultDeviceCommManager commManager;
    /** Kind 17: the listener (a ResultCallback) that receives results such as the prompt-tone level. */
    public Object target;
    public final Object owner;
    public final String[] permissions;

    public FrameBinding(FrameLayout root, int kind, View firstView) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.commManager = null;
        this.owner = null;
        this.permissions = null;
    }

    public FrameBinding(int kind) {
        this.kind = kind;
        this.root = null;
        this.firstView = null;
        this.commManager = DeviceManager.instance.getCurrentCommManager();
        this.owner = null;
        this.permissions = null;
    }

    public FrameBinding(Object owner, String[] permissions, int kind) {
        this.kind = kind;
        this.root = null;
        this.firstView = null;
        this.commManager = null;
        this.owner = owner;
        this.permissions = permissions;
    }

    public FrameLayout getRoot() {
        return root;
    }

    // ---- kind 17: DeviceSettingsModel ----

    @Override
    public void release() {
        target = null;
    }

    @Override
    public void requestStatus() {
        if (commManager != null) {
            commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest());
        }
    }

    @Override
    public void setListener(ViewEventHandler listener) {
        this.target = listener;
    }

    /** This comm manager has no prompt-tone volume command, so the level is not sent. */
    @Override
    public void setNoiseMode(VolumeLevel level) {
    }

    /** Restores the product name as the device name; false when no device is connected. */
    @Override
    public void applyDefaults(CallbackDispatcher callback) {
        DeviceStatus status = DeviceManager.instance.getCurrentDeviceModel();
        if (commManager == null || status == null) {
            callback.onValue(false);
            return;
        }
        commManager.sendRequest(new BluetoothNameRequest(status.getProductName()));
        callback.onValue(true);
    }

    /** Names must be 1 to 20 bytes, as for the other earbuds. */
    @Override
    public void setDeviceName(String name, ResultCallback callback) {
        if (commManager == null || name == null || name.isEmpty() || name.getBytes().length > 20) {
            callback.onValue(false);
            return;
        }
        commManager.sendRequest(new BluetoothNameRequest(name));
        callback.onValue(true);
    }

    // ---- kind 18: ActionListener of the permission tip ----

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onConfirm() {
        Context context = ((DiscoveryFragment) owner).R();
        new PermissionMediaHelper(new ArrayList<>(Arrays.asList(permissions)), context, null, null, 18, 0)
                .requestPermissions(new ActionDispatcher(18, this));
    }
}
