// Stand-in for Umeng analytics (cloud service, not served by Maven Central): events are not sent anywhere, only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.d("MobclickAgent", "event " + eventId + " " + values + " (no analytics service in this build)");
    }
}
