/*
 * Click listener that runs onDebouncedClick only when more than intervalMillis has passed since
 * the last handled click, timed with elapsedRealtime.
 */
package app.audio;

public abstract class DebouncedClickListener implements android.view.View.OnClickListener {
    public long lastClickTime = 0;
    public long intervalMillis;

    public DebouncedClickListener() {
        this.intervalMillis = 1000;
    }

    /**
     * Sets a 300 ms window.
     */
    public DebouncedClickListener(int interval) {
        this.intervalMillis = 1000;
        this.intervalMillis = 300;
    }

    public abstract void onDebouncedClick();

    @Override
    public final void onClick(android.view.View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        // Ignore clicks that arrive within the interval of the last handled one.
        if (now - lastClickTime > intervalMillis) {
            onDebouncedClick();
            // Only handled clicks update the time, so ignored clicks do not extend the window;
            // with 1000 ms, clicks at 5000, 5900 and 6100 run, skip, run (6100 − 5000 = 1100).
            lastClickTime = now;
        }
    }
}
