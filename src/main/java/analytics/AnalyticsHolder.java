package analytics;

import com.bumptech.glide.manager.AnalyticsTracker;
import com.bumptech.glide.manager.r_2;

import app.app.CommonUtils;

/** The event trackers the AI screens report usage through. */
public final class AnalyticsHolder {
    public static final r_2 reporter = CommonUtils.nullTracker;
    public static final AnalyticsTracker tracker = new AnalyticsTracker();

    private AnalyticsHolder() {
    }
}
