package app.ui.home;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.dialog.ActionListener;

/** The "please turn Bluetooth on" question of the device list: confirming asks the system to turn it on. */
public final class OpenBluetoothListener implements ActionListener {
    public final DiscoveryFragment fragment;

    public OpenBluetoothListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        try {
            fragment.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } catch (ActivityNotFoundException | SecurityException e) {
            // No system screen to turn Bluetooth on: the question just closes.
        }
    }

    @Override
    public void onDismiss2() {
    }
}
