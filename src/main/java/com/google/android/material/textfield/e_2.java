package com.google.android.material.textfield;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.bumptech.glide.manager.r_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Static helpers of the app: text checks, null checks, shared user prefs, signing, device id, media saving. */
public final class e_2 {
    /** The earbud side's user store (the AI side's is app.app.CommonUtils.nullTracker). */
    public static final r_2 earbudUserPrefs = new r_2("user_prefs");
    /** Bluetooth permissions for SDK above 30 (Android 12 and later). */
    public static final String[] bluetoothPermissions = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    /** Bluetooth permissions for older releases (scanning needs location there). */
    public static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private e_2() {
    }

    /** True for null, empty or blank text. */
    public static boolean L(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** True when the whole text matches the regular expression. */
    public static boolean matchesRegex(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /** Throws when a parameter declared non-null is null. */
    public static void k(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws when an expression declared non-null gave null. */
    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Adds a close failure to the original cause. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }

    /** Recognised text without the punctuation and spaces that lead it; null gives "". */
    public static String stripLeadingPunctuation(String text) {
        if (text == null) {
            return "";
        }
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            boolean punctuation = type == Character.OTHER_PUNCTUATION || type == Character.START_PUNCTUATION
                    || type == Character.END_PUNCTUATION || type == Character.DASH_PUNCTUATION
                    || type == Character.CONNECTOR_PUNCTUATION || type == Character.INITIAL_QUOTE_PUNCTUATION
                    || type == Character.FINAL_QUOTE_PUNCTUATION;
            if (!punctuation && !Character.isWhitespace(c)) {
                break;
            }
            i++;
        }
        return text.substring(i).trim();
    }

    /** Hex HMAC-SHA256 of data under key. */
    public static String v(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's Android id. */
    public static String x(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Telephone country code for the locale's country (86 where unknown). */
    public static int phoneCountryCode(Locale locale) {
        String country = locale == null ? "" : locale.getCountry().toUpperCase(Locale.ROOT);
        switch (country) {
            case "US": case "CA": return 1;
            case "RU": return 7;
            case "FR": return 33;
            case "ES": return 34;
            case "IT": return 39;
            case "GB": return 44;
            case "DE": return 49;
            case "AU": return 61;
            case "SG": return 65;
            case "JP": return 81;
            case "KR": return 82;
            case "VN": return 84;
            case "IN": return 91;
            case "HK": return 852;
            case "MO": return 853;
            case "TW": return 886;
            default: return 86;
        }
    }

    /** True on Android 10 and later (scoped storage). */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Saves an image file into the shared Pictures collection; false when it was not saved. */
    public static boolean saveImageToGallery(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                byte[] buf = new byte[8192];
                int n;
                while (out != null && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                return false;
            }
        } else {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return true;
    }
}
