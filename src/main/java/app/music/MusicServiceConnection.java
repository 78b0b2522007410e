/*
 * Receives the MusicService binding. On connect, when the IBinder is a MusicBinder, it resets the
 * retry count and stores the binder. It then configures the binder: ready and enabled off, cache
 * folder and size from MusicServiceBinder, and the caching flag. It builds a MediaCache and a new
 * PlayerHandle over it and finally marks the service connected. On disconnect it clears connected
 * and retries bind while fewer than three retries have been used.
 */
package app.music;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;

import com.google.android.material.textfield.e_2;

import java.util.ArrayList;
import java.util.HashMap;

import cache.MediaCache;
import playback.PlayerHandle;
import service.MusicBinder;

public final class MusicServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // A binder of another type, such as a proxy from another process, is ignored and
            // connected stays false.
            if (iBinder instanceof MusicBinder) {
                // Resetting here gives a later disconnect three fresh retries.
                MusicServiceBinder.reconnectAttempts = 0;
                MusicServiceBinder.binder = (MusicBinder) iBinder;
                MusicBinder readyBinder = MusicServiceBinder.binder;
                if (readyBinder != null) {
                    readyBinder.ready = false;
                }
                MusicBinder enabledBinder = MusicServiceBinder.binder;
                if (enabledBinder != null) {
                    Application application = MusicServiceBinder.application;
                    enabledBinder.enabled = false;
                }
                MusicBinder cacheBinder = MusicServiceBinder.binder;
                if (cacheBinder != null) {
                    String curCacheFileDir = MusicServiceBinder.cacheDir;
                    long cacheSize = MusicServiceBinder.cacheSize;
                    e_2.k(curCacheFileDir, "cacheDestFileDir");
                    // cache is nulled together with the new folder and size, so the block below
                    // builds a fresh MediaCache from them.
                    cacheBinder.cache = null;
                    cacheBinder.cacheDir = curCacheFileDir;
                    cacheBinder.cacheSize = cacheSize;
                }
                MusicBinder flagBinder = MusicServiceBinder.binder;
                if (flagBinder != null) {
                    // cacheEnabled is true, so the PlayerHandle is created with caching on.
                    flagBinder.cacheEnabled = MusicServiceBinder.cacheEnabled;
                }
                MusicBinder playerBinder = MusicServiceBinder.binder;
                if (playerBinder != null) {
                    MediaCache cache = playerBinder.cache;
                    Context context = playerBinder.context;
                    // When the binder is set, this is true because cache was nulled above.
                    if (cache == null) {
                        playerBinder.cache = new MediaCache(context, playerBinder.cacheDir, playerBinder.cacheSize);
                    }
                    // Each connect replaces any previous PlayerHandle with a new one.
                    playerBinder.player = new PlayerHandle(context, playerBinder.cache, playerBinder.cacheEnabled);
                    new ArrayList();
                    new HashMap();
                    // Stream type 3 is AudioManager.STREAM_MUSIC.
                    Object systemService = context.getSystemService("audio");
                    AudioManager audioManager = (AudioManager) systemService;
                    if (audioManager != null) {
                        audioManager.getStreamMaxVolume(3);
                    }
                    if (audioManager != null) {
                        audioManager.getStreamVolume(3);
                    }
                }
                // Set last, after the binder is configured, so code that checks connected finds a
                // set-up binder.
                MusicServiceBinder.connected = true;
            }
        } catch (Exception e) {
            // Any exception during setup is printed, and connected keeps its previous value.
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Application application = MusicServiceBinder.application;
        // Cleared first so bind does not return early on its connected check.
        MusicServiceBinder.connected = false;
        // Rebind, giving up after three attempts.
        if (MusicServiceBinder.reconnectAttempts < 3) {
            // The count goes 1, 2, 3; only a successful connect resets it, so a fourth disconnect
            // with no connect in between is not retried.
            MusicServiceBinder.reconnectAttempts++;
            MusicServiceBinder.bind();
        }
    }
}
