package service;

import android.content.Context;
import android.os.Binder;

import cache.MediaCache;
import playback.PlayerHandle;

/** The music service's binder: its context, media cache settings and the track player. */
public class MusicBinder extends Binder {
    public final Context context;
    public boolean ready;
    public boolean enabled;
    public MediaCache cache;
    public String cacheDir;
    public long cacheSize;
    public boolean cacheEnabled;
    public PlayerHandle player;

    public MusicBinder(Context context) {
        this.context = context;
    }
}
