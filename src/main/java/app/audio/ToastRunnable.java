/*
 * Runnable that shows a text toast when it runs, so it can be posted to a thread that is allowed
 * to show UI. Mode 0 builds a platform Toast, stores it in ToastHelper.toast and shows it. Any
 * other mode passes context, duration and text to ToastUtil.show.
 */
package app.audio;

import android.content.Context;
import android.widget.Toast;

import com.selviro.lib.util.ToastUtil;

import app.work.ToastHelper;

public final class ToastRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final String text;
    public final int duration;

    /**
     * Arguments come as duration, then mode, which differs from the field order.
     */
    public ToastRunnable(int duration, int mode, Context context, String text) {
        this.mode = mode;
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int duration = this.duration;
        String text = this.text;
        Context context = this.context;
        switch (mode) {
            case 0:
                // Toast.makeText expects Toast.LENGTH_SHORT or Toast.LENGTH_LONG as duration.
                Toast toast = Toast.makeText(context, text, duration);
                ToastHelper.toast = toast;
                toast.show();
                return;
            default:
                ToastUtil.show(context, duration, text);
                return;
        }
    }
}
