package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.MultiLanguageUtils;

import java.util.Locale;

import app.app.CommonUtils;
import app.config.AuthManagerHolder;

/** Static helpers of the AI screens: opening screens, the app language, login options. */
public final class ActivityContextHelper {
    /** The "PictureSpUtils" preferences that keep KEY_LOCALE ("lang$COUNTRY"); opened lazily. */
    public static SharedPreferences prefs;

    public static void launch(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void startActivity(Activity activity, Class<?> target) {
        launch(activity, target);
    }

    public static void openActivity(Activity activity, Class<?> target) {
        launch(activity, target);
    }

    /** The app language of this context (the saved choice, else the system's). */
    public static Locale getLocale(Context context) {
        return MultiLanguageUtils.getAppLocale(context);
    }

    public static Locale getLocale() {
        return getAppLocale();
    }

    public static Locale getAppLocale() {
        Context app = ContextUtil.getAppContext();
        return app != null ? MultiLanguageUtils.getAppLocale(app) : Locale.getDefault();
    }

    public static Locale getActivityContext(Context context) {
        return getLocale(context);
    }

    public static Locale resolveContext(Context context) {
        return getLocale(context);
    }

    public static Locale getLanguage(Context context) {
        return getLocale(context);
    }

    /** Saves and applies the chosen language; empty language and country follow the system. */
    public static void setLocale(Activity activity, String language, String country) {
        MultiLanguageUtils.changeLanguage(activity, language, country);
        CommonUtils.setAppLocale(activity, MultiLanguageUtils.getAppLocale(activity));
    }

    /** Makes locale the default of this process (used for new resources and formats). */
    public static void applyLocale(Locale locale) {
        Locale.setDefault(TextUtils.isEmpty(locale.getLanguage()) ? getAppLocale() : locale);
    }

    public static Context wrap(Context base) {
        return MultiLanguageUtils.attachBaseContext(base);
    }

    public static boolean isChinese(Context context) {
        return Locale.CHINESE.getLanguage().equals(getLocale(context).getLanguage());
    }

    public static boolean isEnglish(Context context) {
        return Locale.ENGLISH.getLanguage().equals(getLocale(context).getLanguage());
    }

    public static boolean isRtl(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(getLocale(context)) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Phone-number login is offered in Chinese; other languages log in by e-mail. */
    public static boolean isPhoneLoginSupported(Context context) {
        return isChinese(context);
    }

    public static boolean isPhoneLoginEnabled(Context context) {
        return isPhoneLoginSupported(context);
    }

    /** After login, users of the phone-login region must bind a phone number. */
    public static boolean shouldBindPhone(Context context) {
        return isPhoneLoginSupported(context);
    }

    /** True when this phone holds an authorised earbud. */
    public static boolean hasBoundDevice(Context context) {
        return !TextUtils.isEmpty(AuthManagerHolder.INSTANCE.deviceId) && AuthManagerHolder.INSTANCE.isAuthorized();
    }

    /** Voice wake-up is on until the user turns it off. */
    public static boolean defaultWakeUpEnabled() {
        return true;
    }

    /** Transparent status bar with dark icons over the screen's own background. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
