/*
 * Keeps three untyped slots (table, sink, head) whose contents depend on which constructor ran,
 * recorded in the final kind. Each method casts those slots to the types one constructor stored,
 * so it may only be called on an instance built that way. The singleton (kind 0) owns a set of
 * listeners and registers a TaggedValue on the event bus so player changes reach them. Methods c
 * and a pair up: c takes an object from sink or builds one through head, and a marks it, may clear
 * it and passes it to sink. Method i fills a pending map of media results, and toString for kind 6
 * builds a device and app report.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.i_2;
import android.support.v4.media.session.z_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdsInitializer;
import app.core.CallbackDispatcher;
import app.dialog.ActionListener;
import playback.EventBus;
import app.ui.home.ContextHolder;
import app.music.EventListener;
import app.permission.PermissionMediaHelper;
import util.StringUtil2;

public final class DeviceInfo2 implements i1.c_2, q2.a_2, ActionListener, ObjectConstructor, nb.b_2 {
    /**
     * Volatile, so a thread reading a non-null value from getInstance also sees the fields set by
     * the constructor.
     */
    public static volatile DeviceInfo2 instance;
    /**
     * Chosen by the constructor: 1 media session, 2 or 5 int constructor, 4 Runnable, 6 report, 0
     * or any other int the event-bus listener set; other constructors take it from the caller.
     */
    public final int kind;
    public Object table;
    public Object sink;
    public Object head;

    /**
     * Stores the arguments as given, so their types must match whatever the later methods called
     * on this instance cast them to.
     */
    public DeviceInfo2(Object sink, Object head, Object table, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.head = head;
        this.table = table;
    }

    /**
     * Kind 2 leaves all three slots null and kind 5 sets head and table to immutable empty lists;
     * every other value, including 0 from getInstance, takes the default branch.
     */
    public DeviceInfo2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                break;
            case 5:
                this.head = Collections.emptyList();
                this.table = Collections.emptyList();
                break;
            default:
                // Registers this instance on the event bus under the "PlayerManager" tag
                this.table = new HashSet<>();
                this.sink = new TaggedValue(0, this);
                EventBus eventBus = AdsInitializer.getEventBus();
                this.head = eventBus;
                eventBus.register((EventListener) this.sink, "PlayerManager");
                break;
        }
    }

    /**
     * mediaId is not stored, and the slot order differs from the four-argument constructor: result
     * goes to head, condition to table, config to sink.
     */
    public DeviceInfo2(Object result, Object condition, Object config, int kind, int mediaId) {
        this.kind = kind;
        this.head = result;
        this.table = condition;
        this.sink = config;
    }

    /**
     * Kind 4: head keeps the Runnable, table starts as an empty CopyOnWriteArrayList and sink as
     * an empty HashMap.
     */
    public DeviceInfo2(Runnable listener) {
        this.kind = 4;
        this.head = listener;
        this.table = new CopyOnWriteArrayList<>();
        this.sink = new HashMap<>();
    }

    /**
     * Kind 1: sink is assigned before the null check, but a null session throws, so the caller
     * never receives a partly built instance.
     */
    public DeviceInfo2(Context context, z_2 session) {
        this.kind = 1;
        this.sink = new ConcurrentHashMap<>();
        if (session == null) {
            throw new IllegalArgumentException("session must not be null");
        }
        MediaSessionCompat.Token token = session.a_5.b;
        this.table = token;
        this.head = new i_2(context, token);
    }

    /**
     * The config argument is not read; head "Log" becomes the title in the toString header and
     * footer, while table and sink start as empty insertion-ordered maps.
     */
    public DeviceInfo2(z3.l_2 config) {
        this.kind = 6;
        this.table = new LinkedHashMap<>();
        this.sink = new LinkedHashMap<>();
        this.head = "Log";
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check under the lock stops two racing threads from each building a kind 0 instance
     * and registering two listeners.
     */
    public static DeviceInfo2 getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2(0);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean a(Object instance) {
        if (instance instanceof q4.c_2) {
            ((q4.c_2) instance).c().a = true;
        }
        // Kind 0 leaves the instance as is, any other kind clears it as a list
        switch (((q4.a_2) this.table).a) {
            case 0:
                break;
            default:
                ((List) instance).clear();
                break;
        }
        // The result is whatever sink's a returns for the object.
        return ((i1.c_2) this.sink).a(instance);
    }

    @Override
    public Object c() {
        Object instance = ((i1.c_2) this.sink).c();
        if (instance == null) {
            instance = ((q4.b_2) this.head).l();
            // Level 2 is Log.VERBOSE, so the creation message is written only when verbose logging
            // is enabled for the "FactoryPools" tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        if (instance instanceof q4.c_2) {
            ((q4.c_2) instance).c().a = false;
        }
        return instance;
    }

    @Override
    public View g() {
        return (LinearLayout) this.head;
    }

    @Override
    public Object construct() {
        StringUtil2.raise(this.head);
        throw null;
    }

    @Override
    public void onDismiss2() {
        ((CompoundButton) this.table).setChecked(false);
    }

    @Override
    public void i(String pairUrl, String pairUri) {
        LocalMedia localMedia;

        if (TextUtils.isEmpty(pairUrl)) {
            // No key: deliver the whole result list
            ((gb.f_2) this.sink).w0((ArrayList) this.head);
            return;
        }

        // Update the matching media with the new path and drop it from the pending map
        localMedia = (LocalMedia) ((ConcurrentHashMap) this.table).get(pairUrl);
        if (localMedia != null) {
            // When isAtLeastQ() is true, only paths containing "Android/data/" or "data/user/" are
            // accepted, and i is set to the same value. Otherwise any path, even empty, is stored.
            if (com.google.android.material.textfield.e_2.isAtLeastQ()) {
                if (!TextUtils.isEmpty(pairUri)
                        && (pairUri.contains("Android/data/") || pairUri.contains("data/user/"))) {
                    localMedia.e = pairUri;
                    // In this branch pairUri has already passed the non-empty check, so r is
                    // always true here.
                    localMedia.r = !TextUtils.isEmpty(pairUri);
                    localMedia.i = localMedia.e;
                }
            } else {
                localMedia.e = pairUri;
                localMedia.r = !TextUtils.isEmpty(pairUri);
            }
            ((ConcurrentHashMap) this.table).remove(pairUrl);
        }

        // Deliver once nothing is pending
        if (((ConcurrentHashMap) this.table).size() == 0) {
            ((gb.f_2) this.sink).w0((ArrayList) this.head);
        }
    }

    public String formatEntries() {
        // Walks sink in insertion order and writes one "key: value" line per entry; an empty map
        // gives an empty string. It needs sink to be a LinkedHashMap of strings, as the kind 6
        // constructor makes it.
        StringBuilder sb2 = new StringBuilder();
        for (Map.Entry entry : ((LinkedHashMap<String, String>) this.sink).entrySet()) {
            sb2.append((String) entry.getKey());
            sb2.append(": ");
            sb2.append((String) entry.getValue());
            sb2.append("\n");
        }
        return sb2.toString();
    }

    @Override
    public void onConfirm() {
        PermissionMediaHelper permissionMediaHelper = new PermissionMediaHelper(
                ((ContextHolder) this.sink).requireContext());
        permissionMediaHelper.addPermissions((String[]) this.head);
        permissionMediaHelper.requestPermissions(
                new CallbackDispatcher(26, (CompoundButton) this.table));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                break;
            default:
                return super.toString();
        }

        StringBuilder sb2 = new StringBuilder();
        // With head "Log" this gives "************* Log Head ****************" and a newline, and
        // the same line closes the report.
        String line = "************* " + ((String) this.head) + " Head ****************\n";
        sb2.append(line);

        // Append all table entries
        for (Map.Entry entry : ((LinkedHashMap<String, String>) this.table).entrySet()) {
            sb2.append((String) entry.getKey());
            sb2.append(": ");
            sb2.append((String) entry.getValue());
            sb2.append("\n");
        }

        // Rom Info, detected once from brand and manufacturer and then cached
        sb2.append("Rom Info           : ");
        // The ROM result is stored in a static field the first time, so later reports reuse it and
        // skip the brand and manufacturer matching.
        b3.b_2 romInfo = yd.s_2.v;
        if (romInfo == null) {
            yd.s_2.v = new b3.b_2(12, 0);
            String brand;
            // Brand and manufacturer are lower-cased, and either becomes "unknown" when it is
            // empty or reading it throws.
            try {
                String value = Build.BRAND;
                if (!TextUtils.isEmpty(value)) {
                    brand = value.toLowerCase();
                } else {
                    brand = "unknown";
                }
            } catch (Throwable e) {
                brand = "unknown";
            }
            String manufacturer = "unknown";
            try {
                String value = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(value)) {
                    manufacturer = value.toLowerCase();
                }
            } catch (Throwable e) {
            }
            // Candidate arrays are tried in a fixed order and the first match wins; b takes that
            // array's first element and c a value read by i with one key per array.
            if (yd.s_2.m(brand, manufacturer, yd.s_2.b)) {
                yd.s_2.v.b = yd.s_2.b[0];
                String version = yd.s_2.i("ro.build.version.emui");
                // A value such as "abc_9.1" yields "9.1"; with three parts only the second is
                // kept, and a value without "_" is kept whole.
                String[] parts = version.split("_");
                if (parts.length > 1) {
                    yd.s_2.v.c = parts[1];
                } else {
                    yd.s_2.v.c = version;
                }
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.c)) {
                yd.s_2.v.b = yd.s_2.c[0];
                yd.s_2.v.c = yd.s_2.i("ro.vivo.os.build.display.id");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.d)) {
                yd.s_2.v.b = yd.s_2.d[0];
                yd.s_2.v.c = yd.s_2.i("ro.build.version.incremental");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.e)) {
                yd.s_2.v.b = yd.s_2.e[0];
                yd.s_2.v.c = yd.s_2.i("ro.build.version.opporom");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.f)) {
                yd.s_2.v.b = yd.s_2.f[0];
                yd.s_2.v.c = yd.s_2.i("ro.letv.release.version");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.g)) {
                yd.s_2.v.b = yd.s_2.g[0];
                yd.s_2.v.c = yd.s_2.i("ro.build.uiversion");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.h)) {
                yd.s_2.v.b = yd.s_2.h[0];
                yd.s_2.v.c = yd.s_2.i("ro.build.MiFavor_version");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.i)) {
                yd.s_2.v.b = yd.s_2.i[0];
                yd.s_2.v.c = yd.s_2.i("ro.rom.version");
            } else if (yd.s_2.m(brand, manufacturer, yd.s_2.j)) {
                yd.s_2.v.b = yd.s_2.j[0];
                yd.s_2.v.c = yd.s_2.i("ro.build.rom.id");
            } else {
                // For these arrays no key is read: c comes from i(""), and b falls back to the
                // manufacturer string when no array matches.
                if (yd.s_2.m(brand, manufacturer, yd.s_2.k)) {
                    yd.s_2.v.b = yd.s_2.k[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.l)) {
                    yd.s_2.v.b = yd.s_2.l[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.m)) {
                    yd.s_2.v.b = yd.s_2.m[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.n)) {
                    yd.s_2.v.b = yd.s_2.n[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.o)) {
                    yd.s_2.v.b = yd.s_2.o[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.p)) {
                    yd.s_2.v.b = yd.s_2.p[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.q)) {
                    yd.s_2.v.b = yd.s_2.q[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.r)) {
                    yd.s_2.v.b = yd.s_2.r[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.s_3)) {
                    yd.s_2.v.b = yd.s_2.s_3[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.t)) {
                    yd.s_2.v.b = yd.s_2.t[0];
                } else if (yd.s_2.m(brand, manufacturer, yd.s_2.u)) {
                    yd.s_2.v.b = yd.s_2.u[0];
                } else {
                    yd.s_2.v.b = manufacturer;
                }
                yd.s_2.v.c = yd.s_2.i("");
            }
            romInfo = yd.s_2.v;
        }
        sb2.append(romInfo);

        // Device info
        sb2.append("\nDevice Manufacturer: ");
        sb2.append(Build.MANUFACTURER);
        sb2.append("\nDevice Model       : ");
        sb2.append(Build.MODEL);

        // Android version info
        sb2.append("\nAndroid Version    : ");
        sb2.append(Build.VERSION.RELEASE);
        sb2.append("\nAndroid SDK        : ");
        sb2.append(Build.VERSION.SDK_INT);

        // App version name
        sb2.append("\nApp VersionName    : ");
        // Stays empty when the package name fails the d0 check or the lookup throws
        // NameNotFoundException.
        String versionName = "";
        String pkg = u7.a_2.t().getPackageName();
        if (!b3.d_2.d0(pkg)) {
            try {
                PackageInfo pi = u7.a_2.t().getPackageManager().getPackageInfo(pkg, 0);
                if (pi != null) {
                    versionName = pi.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        sb2.append(versionName);

        // App version code
        sb2.append("\nApp VersionCode    : ");
        // Stays -1 under the same two conditions, so the report still has a line when the version
        // cannot be read.
        int versionCode = -1;
        String pkg2 = u7.a_2.t().getPackageName();
        if (!b3.d_2.d0(pkg2)) {
            try {
                PackageInfo pi2 = u7.a_2.t().getPackageManager().getPackageInfo(pkg2, 0);
                if (pi2 != null) {
                    versionCode = pi2.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        sb2.append(versionCode);
        sb2.append("\n");

        // Entries + closing marker
        sb2.append(formatEntries());
        sb2.append(line);
        sb2.append("\n");

        return sb2.toString();
    }
}
