package uikit;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

/** Small UI helpers: the log tag for the next log line, a shake to draw attention, a short toast. */
public final class UiHelper {
    public static volatile String tag = "";

    private UiHelper() {
    }

    public static void setTag(String newTag) {
        tag = newTag == null ? "" : newTag;
    }

    /** Shakes a view sideways a few times, e.g. an unticked agreement box. */
    public static void shakeView(View view) {
        TranslateAnimation shake = new TranslateAnimation(0f, 10f * view.getResources().getDisplayMetrics().density, 0f, 0f);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
