/*
 * Static state for one process-wide binding to MusicService: the application, the binder once it
 * connects, the connection object, flags and cache settings. bind wraps the application in a
 * ContextWrapper, binds with BIND_AUTO_CREATE and records the wrapper in a weak map when binding
 * starts. MusicServiceConnection then fills in binder, copies the cache settings into it and sets
 * connected. On disconnect it calls bind again, up to three times.
 */
package app.music;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.lzx.starrysky.service.MusicService;

import java.util.ArrayList;
import java.util.WeakHashMap;

import bus.Dispatcher;
import service.MusicBinder;
import telemetry.TaggedCallback;
import text.charset.EventBus;

public abstract class MusicServiceBinder {
    public static EventBus player;
    public static Application application;
    public static MusicBinder binder;
    /**
     * Weak keys, so a wrapper that nothing else references can be collected along with its entry.
     */
    public static final WeakHashMap bindings = new WeakHashMap();
    public static final ArrayList interceptors = new ArrayList();
    public static final String cacheDir = "";
    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes; the L suffix makes the last multiplication long.
     */
    public static final long cacheSize = 512 * 1024 * 1024L;
    public static final boolean cacheEnabled = true;
    public static boolean bound;
    /**
     * volatile because the connection callbacks write it and bind reads it.
     */
    public static volatile boolean connected;
    public static int reconnectAttempts;
    /** Set by App once the music service setup has started in this process. */
    public static boolean MusicServiceInit;
    public static final ActivityLifecycleTracker activityCallbacks = new ActivityLifecycleTracker();
    public static final Dispatcher dispatcher = new Dispatcher();
    public static final MusicServiceConnection connection = new MusicServiceConnection();

    public static final void bind() {
        try {
            // Returns early while connected or before application is set.
            if (connected || application == null) {
                return;
            }
            ContextWrapper context = new ContextWrapper(application);
            Intent intent = new Intent(context, MusicService.class);
            MusicServiceConnection musicServiceConnection = connection;
            // bindService returns false when the service cannot be found or bound; then nothing is
            // recorded.
            if (context.bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE)) {
                bindings.put(context, musicServiceConnection);
                new TaggedCallback(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
