package com.google.android.material.textfield;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;

/** Static helpers: status bar look, SDK level checks, manifest permission checks, licence pref keys, device names, content paths. */
public final class l_2 {
    /** Runs a task at once on the calling thread. */
    public static final Executor j = Runnable::run;

    private l_2() {
    }

    /** Transparent status bar with the content laid out behind it. */
    public static void M(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons when light is true, light icons otherwise. */
    public static void L(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Android 10 (API 29) or later. */
    public static boolean A() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Android 13 (API 33) or later. */
    public static boolean B() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** Android 11 (API 30) or later. */
    public static boolean C() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Checks that permission is registered in the manifest (list of registered permission names)
     * whenever the running release is at or below maxSdk, where the app needs it.
     */
    public static void j(int maxSdk, String permission, List<?> manifestPermissions) {
        if (Build.VERSION.SDK_INT > maxSdk || manifestPermissions == null) {
            return;
        }
        for (Object entry : manifestPermissions) {
            if (entry != null && permission.equals(entry.toString())) {
                return;
            }
        }
        throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file "
                + "<uses-permission android:name=\"" + permission + "\" />");
    }

    /** True when a device id is known. */
    public static boolean D(String deviceId) {
        return !TextUtils.isEmpty(deviceId);
    }

    /** Preference key of the licence stored for a device. */
    public static String u(String deviceId) {
        return "license_" + deviceId.hashCode();
    }

    /** Preference key of the licence type stored for a device. */
    public static String v(String deviceId) {
        return "license_type_" + deviceId.hashCode();
    }

    /** Preference key of the licence save time for a device. */
    public static String t(String deviceId) {
        return "license_time_" + deviceId.hashCode();
    }

    /** The Bluetooth name of the device at this address, or the address itself. */
    public static String o(String address) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
                String name = adapter.getRemoteDevice(address).getName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (SecurityException ignored) {
            // No Bluetooth permission: fall back to the address.
        }
        return address;
    }

    /** A file path for a picked content Uri: the media path where known, else a copy in the cache. */
    public static String s(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // Not a media Uri: copy below.
        }
        File out = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
