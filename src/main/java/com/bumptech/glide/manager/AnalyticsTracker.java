package com.bumptech.glide.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Usage events of the AI screens: sent through Umeng with context, and only while enabled is set. */
public final class AnalyticsTracker {
    /** Analytics switch: nothing is reported while it is false. */
    public boolean enabled;
    /** The context events are reported with. */
    public Context context;

    /** Reports that the device authorisation tip was shown (a count of 1). */
    public void trackAuthTip() {
        if (!enabled) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        MobclickAgent.onEventObject(context, "auth_tip_show", map);
    }
}
