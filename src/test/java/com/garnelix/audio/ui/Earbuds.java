package com.garnelix.audio.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;
import com.selviro.lib.util.SpUtil;

import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * A device job's start: from the home page the user finds one kind of earbud, connects it and
 * opens its device page (EarbudSteps), with the earbud stand-in joined as the phone would reach it.
 */
final class Earbuds {
    /** The device page that the last rcsp() or spp() opened, and the home page it was opened from. */
    static DeviceActivity page;
    static HomeActivity home;
    private static int count;

    private Earbuds() {
    }

    /** Fresh RCSP earbuds (product 1), connected from the scan; their device page is open. */
    static RcspEarbud rcsp() {
        EarbudSteps.phone(true);
        String name = "Buds R" + (++count);
        RcspEarbud.get().name = name;
        HomeActivity home = start();
        EarbudSteps.connectAndOpen(home, name);
        page = EarbudSteps.devicePage(home);
        return RcspEarbud.get();
    }

    /** Fresh SPP earbuds (product 2) on the socket the app opens, connected from the scan; their device page is open. */
    static SppEarbud spp() throws IOException {
        EarbudSteps.phone(true);
        String name = "Buds S" + (++count);
        String[] addresses = EarbudSteps.addresses();
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addresses[1])
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ShadowBluetoothSocket shadow = shadowOf(socket);
        SppEarbud earbud = SppEarbud.join(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        earbud.name = name;
        HomeActivity home = start();
        DeviceScanActivity scan = EarbudSteps.openScan(home);
        EarbudSteps.advertise(addresses, 2, name);
        EarbudSteps.tapRow(scan.findViewById(R.id.device_scan_list), name);
        waitFor(() -> earbud.handledFrames() > 0);
        EarbudSteps.idle(600);
        EarbudSteps.tapRow(home.mDeviceFragment.binding.rvDeviceList, name);
        page = EarbudSteps.devicePage(home);
        return earbud;
    }

    /** A returning user's start to the home page; the stored consent is taken back for the next test's start. */
    private static HomeActivity start() {
        home = EarbudSteps.startHome();
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
        return home;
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
