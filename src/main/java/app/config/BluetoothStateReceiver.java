package app.config;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the connection changes of Bluetooth devices on to BluetoothManager.handleDeviceState:
 * the A2DP and headset profile state (BluetoothProfile.STATE_*), and ACL links as connected (2) or
 * disconnected (0). Other broadcasts App registers for carry no device state and are ignored.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (action == null || device == null) {
            return;
        }
        int state;
        switch (action) {
            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                state = BluetoothProfile.STATE_CONNECTED;
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                state = BluetoothProfile.STATE_DISCONNECTED;
                break;
            default:
                return;
        }
        BluetoothManager.handleDeviceState(device, state);
    }
}
