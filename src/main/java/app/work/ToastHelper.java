package app.work;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.WebActivity;
import com.selviro.lib.util.MultiLanguageUtils;

import java.util.Locale;

import app.audio.ToastRunnable;

/** App-wide context holder and small UI helpers: toasts, policy pages, shake, earbud check. */
public final class ToastHelper {
    public static Context appContext;
    public static Context context;
    /** The toast last shown by {@link #show}; a new one replaces it. */
    public static Toast toast;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appContext = app;
        context = app;
    }

    /** Short toast that replaces the one still showing. */
    public static void show(Context ctx, String text) {
        if (toast != null) {
            toast.cancel();
        }
        post(new ToastRunnable(Toast.LENGTH_SHORT, 0, ctx, text));
    }

    /** Short toast through the shared ToastUtil. */
    public static void showToast(Context ctx, String text) {
        post(new ToastRunnable(Toast.LENGTH_SHORT, 1, ctx, text));
    }

    private static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void showUserAgreement(Context ctx) {
        openWeb(ctx, R.string.user_agreement_2, "agreement");
    }

    public static void showPrivacyPolicy(Context ctx) {
        openWeb(ctx, R.string.privacy_policy_2, "privacy");
    }

    private static void openWeb(Context ctx, int titleRes, String page) {
        boolean zh = Locale.CHINESE.getLanguage().equals(MultiLanguageUtils.getAppLocale(ctx).getLanguage());
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("title", ctx.getString(titleRes));
        intent.putExtra("url", "http://app.example/index.php/home/web/" + page + "?lang=" + (zh ? "zh" : "en"));
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** True when an earbud is connected to the phone. */
    public static boolean isConnected(Context ctx) {
        return !core2.DeviceManager.getConnectedDevices().isEmpty();
    }

    /** Opens the system developer options (audio codec settings live there). */
    public static void openAudioDeveloper(Context ctx) {
        startSettings(ctx, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    /** Opens the system Bluetooth settings. */
    public static void openShortcut(Context ctx) {
        startSettings(ctx, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    private static void startSettings(Context ctx, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (RuntimeException e) {
            startSettingsFallback(ctx);
        }
    }

    private static void startSettingsFallback(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** Shakes a view sideways to draw attention to it. */
    public static void shake(View view) {
        TranslateAnimation anim = new TranslateAnimation(0f, 10f, 0f, 0f);
        anim.setDuration(500L);
        anim.setInterpolator(new CycleInterpolator(4f));
        view.startAnimation(anim);
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
