package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviro.lib.util.ContextUtil;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The app's stored flags (object style): preferences opened on first use, the delegated
 * properties whose names are the keys, and the boolean delegates that write them.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    /** Index 0: whether the white noise music list has been loaded and played from. */
    public static final KProperty[] $$delegatedProperties = {
            new MutablePropertyReference1Impl(AppSettings.class, "musicLoaded", "getMusicLoaded()Z", 0)
    };
    public static final KProperty[] delegatedProperties = $$delegatedProperties;
    public static final PreferenceDelegate musicLoadedPreference = new PreferenceDelegate(INSTANCE, false);
    public static final PreferenceDelegate playedDelegate = musicLoadedPreference;
    public static final BooleanPreference musicLoadedPref = new BooleanPreference(INSTANCE, false);

    public final Preferences preferences = new Preferences();

    private AppSettings() {
    }

    /** The settings file, opened lazily from the application context. */
    public static final class Preferences {
        private SharedPreferences value;

        public synchronized SharedPreferences getValue() {
            if (value == null) {
                value = ContextUtil.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
            }
            return value;
        }

        public SharedPreferences get() {
            return getValue();
        }

        public SharedPreferences a() {
            return getValue();
        }
    }
}
