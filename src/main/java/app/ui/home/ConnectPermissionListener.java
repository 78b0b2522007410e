package app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.ActionListener;
import app.permission.PermissionMediaHelper;
import permissions.PermissionCallback;

/**
 * The "connect needs the Bluetooth permission" question of the device list: confirming asks for
 * BLUETOOTH_CONNECT and, once granted, connects the device at mac. A permanent refusal opens the
 * app's settings page, where the permission can be given.
 */
public final class ConnectPermissionListener implements ActionListener, PermissionCallback {
    public final DiscoveryFragment fragment;
    public final String mac;

    public ConnectPermissionListener(DiscoveryFragment fragment, String mac) {
        this.fragment = fragment;
        this.mac = mac;
    }

    @Override
    public void onConfirm() {
        ArrayList<String> permissions = new ArrayList<>(Collections.singletonList("android.permission.BLUETOOTH_CONNECT"));
        new PermissionMediaHelper(permissions, fragment.requireContext(), null, null, 18, 0).requestPermissions(this);
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onGranted(boolean allGranted) {
        if (allGranted) {
            fragment.connectDevice(mac, true);
        }
    }

    @Override
    public void onDenied(ArrayList denied, boolean never) {
        if (never && fragment.getContext() != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }
}
