package com.garnelix.audio.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;
import com.selviro.lib.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.device.DeviceManager;

/** The earbuds a device test starts with: one of each kind, connected as the app connects them. */
final class Earbuds {
    /** Each test's earbuds get their own address: the device manager keeps its links between tests. */
    private static int count;

    private Earbuds() {
    }

    static BluetoothDevice remote(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    private static void known(String mac, int productId, String name) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The start with the policy accepted: SplashActivity starts the device manager's thread.
        SpUtil.getInstance().putBoolean("is_agree_policy", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
        DeviceInfo info = new DeviceInfo();
        info.setMac(mac);
        info.setProductId(productId);
        info.setDeviceName(name);
        info.setConnected(true);
        DeviceManager.INSTANCE.addDevice(info);
    }

    /** Fresh RCSP earbuds (product 1), connected and current. */
    static RcspEarbud rcsp() {
        RcspEarbud earbud = RcspEarbud.reset();
        String mac = String.format("C0:FF:EE:01:00:%02X", ++count);
        known(mac, 1, earbud.name);
        RCSPController.getInstance().connectDevice(remote(mac));
        shadowOf(Looper.getMainLooper()).idle();
        return earbud;
    }

    /** Fresh SPP earbuds (product 2) joined to the socket the app opens, connected and current. */
    static SppEarbud spp() throws IOException {
        String mac = String.format("C0:FF:EE:02:00:%02X", ++count);
        BluetoothSocket socket = remote(mac).createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ShadowBluetoothSocket shadow = shadowOf(socket);
        SppEarbud earbud = SppEarbud.join(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        known(mac, 2, earbud.name);
        DeviceManager.INSTANCE.connectSpp(remote(mac));
        waitFor(() -> DeviceManager.INSTANCE.getCurrentCommManager().getDeviceName().getValue() != null
                || earbud.handledFrames() > 0);
        return earbud;
    }

    /** Lets the earbuds' thread and the app's reader run, idling the main looper, until done. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
