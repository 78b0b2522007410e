/*
 * Click handler for the record list screen. Mode 0 closes it, mode 1 offers local languages, and
 * any other mode offers realtime languages for a recording summary.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.r_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.RecordListActivity;
import common.AppHolder;
import app.lang.LangNameHelper;

import java.util.HashMap;

public final class RecordListClickListener implements View.OnClickListener {

    public final int mode;
    public final RecordListActivity activity;

    public RecordListClickListener(RecordListActivity recordListActivity, int mode) {
        this.mode = mode;
        this.activity = recordListActivity;
    }

    @Override
    public final void onClick(View view) {
        r_2 userPrefs = AppHolder.userPrefs;
        int mode = this.mode;
        RecordListActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = RecordListActivity.DEFAULT_POSITION;
                activity.finish();
                break;
            case 1:
                int i3 = RecordListActivity.DEFAULT_POSITION;
                activity.getClass();
                // The usage event, with count 1, is sent only when userPrefs.b is true. It is sent
                // before the selector opens, so it counts taps rather than completed choices.
                if (userPrefs.b) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("count", 1);
                    MobclickAgent.onEventObject((Context)userPrefs.d, "recording_summary_use_local", hashMap);
                }
                // Results go to a RecordListCallback with mode 2 here and mode 3 in the realtime
                // branch. The lists come from LangNameHelper.getLocalLanguages and
                // getRealtimeLanguages respectively.
                activity.showLanguageSelector(LangNameHelper.getLocalLanguages(), new RecordListCallback(activity, 2));
                break;
            default:
                int i4 = RecordListActivity.DEFAULT_POSITION;
                activity.getClass();
                if (userPrefs.b) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("count", 1);
                    MobclickAgent.onEventObject((Context)userPrefs.d, "recording_summary_use_realtime", hashMap2);
                }
                activity.showLanguageSelector(LangNameHelper.getRealtimeLanguages(), new RecordListCallback(activity, 3));
                break;
        }
    }
}
