package com.selviro.ai.ui;

import android.bluetooth.BluetoothAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * The host's part: the phone's Bluetooth is linked to a device. The adapter's hidden connection
 * state, which Robolectric leaves disconnected, reads connected.
 */
@Implements(value = BluetoothAdapter.class, isInAndroidSdk = false)
public class ConnectedBluetoothAdapter extends ShadowBluetoothAdapter {
    @Implementation
    protected int getConnectionState() {
        return BluetoothAdapter.STATE_CONNECTED;
    }
}
