/*
 * Gathers what memory sizing needs: the context, its ActivityManager and a v_2 built from the
 * display metrics. On a device the system reports as low-RAM, memoryScale drops from 1 to 0.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.media.session.v_2;

public final class MemorySizeCalculator {

    public final Context context;
    public final ActivityManager activityManager;
    public final v_2 memoryCache;
    public float memoryScale = 1;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        this.activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryCache = new v_2(27, context.getResources().getDisplayMetrics());
        if (activityManager.isLowRamDevice()) {
            memoryScale = 0;
        }
    }
}
