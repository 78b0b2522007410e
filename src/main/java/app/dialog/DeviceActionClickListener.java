/*
 * Carries out the two DeviceDialog button actions, picked by the index given at construction: 0
 * adds the shown device's MAC to the block list, and any other value connects to that device. Both
 * actions first close the dialog and cancel its timed dismiss, then stop unless the dialog has a
 * presenter and popInfo has device info. The connect path needs Bluetooth on, shows the fragment's
 * loading dialog, checks the MAC, and finds the known device and its product. It then connects
 * through BleConnector for type 2 or RCSPController otherwise, reporting through a DevicePopEntry.
 */
package app.dialog;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import app.bluetooth.BleConnector;
import app.bluetooth.BluetoothCenterHolder;
import app.bluetooth.upgrade.DevicePopModel;
import product.DeviceStatus;
import app.ui.home.DevicePopEntry;
import app.ui.home.DevicePresenter;
import app.ui.home.DiscoveryFragment;
import app.viewmodel.DevicePopViewModel;

import com.garnelix.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.lib.util.BluetoothUtil;

import java.util.HashMap;

public final class DeviceActionClickListener implements View.OnClickListener {
    /**
     * 0 blocks the device; any other value, including the 1 that DeviceDialog passes, connects.
     */
    public final int index;
    public final DeviceDialog dialog;

    public DeviceActionClickListener(DeviceDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Closes the dialog and removes the pending dismissTask, so the timeout cannot
                // fire after the user has acted.
                dialog.cancelAutoDismiss();
                DevicePresenter devicePresenter = dialog.presenter;
                if (devicePresenter != null) {
                    DeviceInfo deviceInfo = dialog.popInfo.getDeviceInfo();
                    if (deviceInfo != null) {
                        DiscoveryFragment discoveryFragment = devicePresenter.fragment;
                        discoveryFragment.deviceViewModel.addDeviceToBlock(deviceInfo.getMac());
                        return;
                    }
                    return;
                }
                return;
            default:
                dialog.cancelAutoDismiss();
                DevicePresenter devicePresenter2 = dialog.presenter;
                if (devicePresenter2 != null) {
                    DeviceInfo deviceInfo2 = dialog.popInfo.getDeviceInfo();
                    if (deviceInfo2 != null) {
                        // With Bluetooth off, the fragment shows its Bluetooth dialog and returns,
                        // before the loading dialog is shown or any connection is tried.
                        boolean isBluetoothEnable = BluetoothUtil.isBluetoothEnable();
                        DiscoveryFragment discoveryFragment = devicePresenter2.fragment;
                        if (!isBluetoothEnable) {
                            discoveryFragment.showBluetoothDialog();
                            return;
                        }
                        LoadingDialogFragment loadingDialogFragment = discoveryFragment.loadingDialog;
                        // The isAdded check stops the same loading fragment from being shown a
                        // second time while it is already attached.
                        if (!loadingDialogFragment.isAdded()) {
                            loadingDialogFragment.show(discoveryFragment.getChildFragmentManager(),
                                    discoveryFragment.TAG);
                        }
                        DevicePopViewModel viewModel = discoveryFragment.deviceViewModel;
                        String mac = deviceInfo2.getMac();
                        // Each tap creates a new DevicePopEntry that carries the presenter, and
                        // every outcome below is reported through it.
                        DevicePopEntry connectCallback = new DevicePopEntry(devicePresenter2);
                        DevicePopModel deviceManager = viewModel.blockList;
                        // A malformed address fails at once, before any lookup in devicesByMac.
                        if (!BluetoothUtil.isBluetoothAddress(mac)) {
                            connectCallback.onConnectFailed();
                            return;
                        }
                        DeviceInfo info = (DeviceInfo) deviceManager.devicesByMac.get(mac);
                        // An unknown device or product ID reports failure through the callback.
                        if (info == null) {
                            connectCallback.onConnectFailed();
                            return;
                        }
                        DeviceStatus product = DeviceStatus.fromProductId(info.getProductId());
                        if (product == null) {
                            connectCallback.onConnectFailed();
                            return;
                        }
                        // Reached only after the MAC, the device entry and its product have all
                        // checked out.
                        BluetoothCenterHolder.INSTANCE.prepareConnect();
                        int type = product.getType();
                        // pendingMacs maps a MAC to the callback waiting on that device; a second
                        // tap for the same MAC replaces the earlier entry, because HashMap.put
                        // overwrites.
                        HashMap connectCallbacks = deviceManager.pendingMacs;
                        // Type 2 products go through BleConnector, and the callback is stored
                        // under the MAC before connect is called; nothing on this path calls it
                        // directly.
                        if (type == 2) {
                            connectCallbacks.put(mac, connectCallback);
                            BleConnector.INSTANCE.connect(BluetoothUtil.getBluetoothDevice(mac));
                            return;
                        }
                        // Every product type other than 2 goes through the RCSPController
                        // singleton.
                        RCSPController controller = RCSPController.getInstance();
                        BluetoothDevice usingDevice = controller.getUsingDevice();
                        // Another device is in use: drop it before connecting this one
                        if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                            controller.disconnectDevice(usingDevice);
                        }
                        // An already connected device reports success at once with no new connect;
                        // otherwise the callback waits in pendingMacs and connectDevice is called.
                        if (controller.isDeviceConnected(BluetoothUtil.getBluetoothDevice(mac))) {
                            connectCallback.onConnected();
                        } else {
                            connectCallbacks.put(mac, connectCallback);
                            controller.connectDevice(BluetoothUtil.getBluetoothDevice(mac));
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
