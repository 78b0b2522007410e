package com.selviro.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/** In-app language: an empty saved language means "follow the system". */
public class MultiLanguageUtils {
    private static final String PREF = "language_setting";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /** The saved choice; the empty locale ("") when the user follows the system. */
    public static Locale getLanguageSetting() {
        Context context = ContextUtil.getAppContext();
        if (context == null) return new Locale("");
        SharedPreferences sp = prefs(context);
        return new Locale(sp.getString(KEY_LANGUAGE, ""), sp.getString(KEY_COUNTRY, ""));
    }

    private static Locale getSystemLocale() {
        LocaleList list = Resources.getSystem().getConfiguration().getLocales();
        return list.isEmpty() ? Locale.getDefault() : list.get(0);
    }

    /** The locale the app shows: the saved one, else the system's. */
    public static Locale getAppLocale(Context context) {
        SharedPreferences sp = prefs(context);
        String language = sp.getString(KEY_LANGUAGE, "");
        if (language.isEmpty()) return getSystemLocale();
        return new Locale(language, sp.getString(KEY_COUNTRY, ""));
    }

    /** Saves the choice ("" = system) and applies it to the given context's resources. */
    @SuppressWarnings("deprecation")
    public static void changeLanguage(Context context, String language, String country) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).putString(KEY_COUNTRY, country).apply();
        Locale locale = getAppLocale(context);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Wraps an activity's base context so that it uses the app locale. */
    public static Context attachBaseContext(Context context) {
        Locale locale = getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }
}
