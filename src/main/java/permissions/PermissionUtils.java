package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.widget.u_2;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import storage.ScopedStorageInfo;

/** Helpers of the permission requests: list handling, activity lookup, settings intent, manifest. */
public final class PermissionUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private PermissionUtils() {
    }

    public static ArrayList<String> asArrayList(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean equalsPermission(String permission, String other) {
        return permission != null && permission.equalsIgnoreCase(other);
    }

    public static boolean containsPermission(Collection permissions, String permission) {
        for (Object item : permissions) {
            if (equalsPermission((String) item, permission)) {
                return true;
            }
        }
        return false;
    }

    /** The activity behind a context, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Where the user can grant the permissions: the special settings page or the app details. */
    public static Intent getSmartPermissionIntent(Context context, List permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        if (permissions != null && permissions.size() == 1) {
            String permission = (String) permissions.get(0);
            if (equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                return new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", packageUri);
            }
            if (equalsPermission(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    /**
     * Reads the app's compiled manifest: d uses-permission entries, e the application's storage
     * flags, f activities, g services. Null when it cannot be read.
     */
    public static u_2 parseManifest(Context context) {
        ArrayList<PermissionInfo> permissions = new ArrayList<>();
        ArrayList<PipActivityInfo> activities = new ArrayList<>();
        ArrayList<ServiceEntry> services = new ArrayList<>();
        ScopedStorageInfo storage = null;
        try (XmlResourceParser parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("uses-permission".equals(tag) || "uses-permission-sdk-23".equals(tag)) {
                    PermissionInfo info = new PermissionInfo();
                    info.name = parser.getAttributeValue(ANDROID_NS, "name");
                    info.maxSdkVersion = parser.getAttributeIntValue(ANDROID_NS, "maxSdkVersion", Integer.MAX_VALUE);
                    info.flags = parser.getAttributeIntValue(ANDROID_NS, "usesPermissionFlags", 0);
                    permissions.add(info);
                } else if ("application".equals(tag)) {
                    storage = new ScopedStorageInfo();
                    storage.requestLegacyExternalStorage =
                            parser.getAttributeBooleanValue(ANDROID_NS, "requestLegacyExternalStorage", false);
                } else if ("activity".equals(tag) || "activity-alias".equals(tag)) {
                    PipActivityInfo info = new PipActivityInfo();
                    info.name = parser.getAttributeValue(ANDROID_NS, "name");
                    info.supportsPip = parser.getAttributeBooleanValue(ANDROID_NS, "supportsPictureInPicture", false);
                    activities.add(info);
                } else if ("service".equals(tag)) {
                    ServiceEntry entry = new ServiceEntry();
                    entry.name = parser.getAttributeValue(ANDROID_NS, "name");
                    entry.permission = parser.getAttributeValue(ANDROID_NS, "permission");
                    services.add(entry);
                }
            }
        } catch (Exception e) {
            return null;
        }
        u_2 info = new u_2((List) permissions);
        info.e = storage;
        info.f = activities;
        info.g = services;
        return info;
    }
}
