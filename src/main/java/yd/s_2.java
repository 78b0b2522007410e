package yd;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor ROM the phone runs. b..u are the brand names of each ROM family (the first is the
 * ROM's name), m() tells whether brand or manufacturer belongs to one, i() reads a system
 * property holding the ROM version, and v caches the result.
 */
public final class s_2 {
    public static final String[] b = {"huawei"};
    public static final String[] c = {"vivo"};
    public static final String[] d = {"xiaomi"};
    public static final String[] e = {"oppo"};
    public static final String[] f = {"leeco", "letv"};
    public static final String[] g = {"360", "qiku"};
    public static final String[] h = {"zte"};
    public static final String[] i = {"oneplus"};
    public static final String[] j = {"nubia"};
    public static final String[] k = {"coolpad", "yulong"};
    public static final String[] l = {"lg", "lge"};
    public static final String[] m = {"google"};
    public static final String[] n = {"samsung"};
    public static final String[] o = {"meizu"};
    public static final String[] p = {"lenovo"};
    public static final String[] q = {"smartisan", "deltainno"};
    public static final String[] r = {"htc"};
    public static final String[] s_3 = {"sony"};
    public static final String[] t = {"gionee", "amigo"};
    public static final String[] u = {"motorola"};

    /** The detected ROM, once known. */
    public static b3.b_2 v;

    private s_2() {
    }

    /** True when brand or manufacturer contains one of names. */
    public static boolean m(String brand, String manufacturer, String[] names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The ROM version from the system property, else the build display id, else "unknown". */
    public static String i(String property) {
        String value = "";
        if (!TextUtils.isEmpty(property)) {
            value = systemProperty(property);
        }
        if (TextUtils.isEmpty(value) || "unknown".equals(value)) {
            String display = Build.DISPLAY;
            if (!TextUtils.isEmpty(display)) {
                value = display.toLowerCase();
            }
        }
        return TextUtils.isEmpty(value) ? "unknown" : value;
    }

    private static String systemProperty(String name) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
