/*
 * Lifecycle callbacks that keep a list of activities that have been created and not yet destroyed,
 * in creation order. On each destroy, the activity is removed and its toString key is dropped from
 * the shared EventBus tagMap. The bus's pendingItems are cleared, and the player queue's
 * interceptor chain is refilled from the queue's interceptors list. The other callbacks only pass
 * their arguments to e_2.k.
 */
package app.music;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.material.textfield.e_2;

import java.util.ArrayList;
import java.util.List;

import ads.AdsInitializer;
import playback.EventBus;
import intercept.InterceptorChain;
import player.PlayerQueue;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Lifecycle callbacks arrive on the main thread, so the list is used without locking.
     */
    public final ArrayList<Activity> activities;

    public ActivityLifecycleTracker() {
        new ArrayList<>();
        activities = new ArrayList<>();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        e_2.k(activity, "activity");
        this.activities.add(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        e_2.k(activity, "activity");
        // remove drops the first equal entry; an activity not in the list is ignored.
        this.activities.remove(activity);

        EventBus tagBus = AdsInitializer.getEventBus();
        // The key is activity.toString(), so the tag must have been registered under the same
        // string.
        String tag = activity.toString();
        e_2.k(tag, "tag");
        tagBus.tagMap.remove(tag);

        EventBus queueBus = AdsInitializer.getEventBus();
        // pendingItems is cleared when any activity is destroyed, not only the one that queued
        // them.
        queueBus.pendingItems.clear();

        PlayerQueue queue = queueBus.playerQueue;
        queue.getClass();

        InterceptorChain chain = queue.chain;
        chain.getClass();
        List src = queue.interceptors;
        e_2.k(src, "interceptors");
        // The list is cleared and refilled in place, so anyone holding chain.items sees the reset
        // contents.
        ArrayList items = chain.items;
        items.clear();
        items.addAll(src);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        e_2.k(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        e_2.k(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        e_2.k(activity, "activity");
        e_2.k(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        e_2.k(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        e_2.k(activity, "activity");
    }
}
