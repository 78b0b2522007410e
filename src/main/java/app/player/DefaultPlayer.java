package app.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.selviro.lib.util.ContextUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared app-wide helper; kind 4 (the only kind created) tracks the live activities in activities,
 * from creation to destruction, so that a language change can recreate them all. It registers
 * itself with the application when one is known.
 */
public final class DefaultPlayer implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final List<Activity> activities = new CopyOnWriteArrayList<>();

    public DefaultPlayer(int kind) {
        this.kind = kind;
        Context context = ContextUtil.getAppContext();
        if (context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
