package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceListItem;
import com.google.android.material.textfield.e_2;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;
import com.selviro.lib.util.SpUtil;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import app.ai.adapter.MultiTypeAdapter;
import device.ManagerHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps shared by the job tests that start from the earbud side: the phone's part (Bluetooth,
 * location, permissions, the LE advertisements the scan hears) and the user's way from the start
 * to a connected earbud's device page. The earbuds themselves are the stand-ins (RcspEarbud).
 */
public final class EarbudSteps {
    /**
     * Each call's earbuds get their own addresses and names: the device manager keeps the earbuds
     * of earlier tests (a static of the app), and their rows stay on the home list.
     */
    private static int count;

    /** The company id under which the earbuds advertise their manufacturer data. */
    public static final int COMPANY_ID = 47138;

    private EarbudSteps() {
    }

    /**
     * The phone: Bluetooth on or off (also the adapter that the app's scan manager took at its
     * first use, which Robolectric keeps from an earlier test), location on, scan and connect
     * permissions granted; fresh RCSP earbuds in reach.
     */
    public static void phone(boolean bluetoothOn) {
        RcspEarbud.reset();
        bluetooth(bluetoothOn);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Bluetooth on or off. */
    public static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        shadowOf(ManagerHolder.manager.adapter).setEnabled(on);
    }

    /**
     * A returning user's start: the policy was accepted (set back afterwards: Robolectric keeps
     * SpUtil between tests) and the user is logged in; the splash goes on to HomeActivity.
     */
    public static HomeActivity startHome() {
        SpUtil.getInstance().putBoolean("is_agree_policy", true);
        e_2.earbudUserPrefs.setLoggedIn(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
        idle(2100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle(100);
        return home;
    }

    /** A new pair of addresses (LE, classic) for one earbud. */
    public static String[] addresses() {
        count++;
        return new String[] {String.format("C0:16:00:00:%02X:01", count), String.format("A0:16:00:00:%02X:01", count)};
    }

    /**
     * The scan hears one earbud's advertisement (classic address, brand 1, product, link down, a
     * licence); the phone knows the classic and the LE device by this name.
     */
    public static void advertise(String[] addresses, int productId, String name) {
        String bleMac = addresses[0];
        String edrMac = addresses[1];
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(edrMac)).setName(name);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleMac)).setName(name);
        byte[] data = new byte[11 + 4];
        String[] parts = edrMac.split(":");
        for (int i = 0; i < 6; i++) {
            data[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        data[7] = 1;
        data[9] = (byte) productId;
        System.arraycopy("LIC1".getBytes(StandardCharsets.US_ASCII), 0, data, 11, 4);
        byte[] record = new byte[4 + data.length];
        record[0] = (byte) (3 + data.length);
        record[1] = (byte) 0xFF;
        record[2] = (byte) (COMPANY_ID & 0xFF);
        record[3] = (byte) (COMPANY_ID >> 8);
        System.arraycopy(data, 0, record, 4, data.length);
        ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleMac),
                ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        for (ScanCallback callback : new ArrayList<>(shadowOf(ManagerHolder.manager.scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        idle(0);
    }

    /**
     * From the home page: the add icon opens the scan, which hears an RCSP earbud (product 1) by
     * this name and an SPP earbud (product 2); a tap on the RCSP one connects it and the scan
     * closes; back home, a tap on its row opens its device page. Returns its addresses.
     */
    public static String[] connectAndOpen(HomeActivity home, String name) {
        DeviceScanActivity scan = openScan(home);
        String[] rcsp = addresses();
        advertise(rcsp, 1, name);
        advertise(addresses(), 2, name + " SPP");
        tapRow(scan.findViewById(R.id.device_scan_list), name);
        idle(600);
        tapRow(home.mDeviceFragment.binding.rvDeviceList, name);
        return rcsp;
    }

    /** The device page that the last tap on a home row opened. */
    public static DeviceActivity devicePage(HomeActivity home) {
        Intent page = shadowOf(home).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(DeviceActivity.class.getName(), page.getComponent().getClassName());
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, page).setup().get();
        idle(100);
        return device;
    }

    /** The home page's add icon; the scan screen it opens. */
    public static DeviceScanActivity openScan(HomeActivity home) {
        home.mDeviceFragment.binding.ivAddDevice.performClick();
        idle(0);
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceScanActivity.class.getName(), scan.getComponent().getClassName());
        DeviceScanActivity activity = Robolectric.buildActivity(DeviceScanActivity.class, scan).setup().get();
        idle(0);
        return activity;
    }

    /**
     * The row of this list that shows this earbud's name, scrolled into view as a user would: rows
     * appear once the adapter's differ has compared the lists on its own thread (up to about two
     * seconds), and earlier tests' earbuds may stand before it.
     */
    public static View showRow(RecyclerView list, String name) {
        for (int i = 0; i < 200; i++) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                if (name.equals(((DeviceListItem) adapter.a(position)).getDeviceName())) {
                    list.scrollToPosition(position);
                    idle(10);
                    View found = findText(list, name);
                    if (found != null) {
                        return found;
                    }
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(10);
        }
        return null;
    }

    /** A tap on the list row that shows this name. */
    public static void tapRow(RecyclerView list, String name) {
        View text = showRow(list, name);
        assertNotNull("no row shows " + name, text);
        ((View) text.getParent()).performClick();
        idle(0);
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
