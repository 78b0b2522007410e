// Stand-in for the StarrySky music library (not served by Maven Central): the bound music service that hands out the player binder and runs the sleep timer.
package com.lzx.starrysky.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lzx.starrysky.utils.TimerTaskManager;

import service.MusicBinder;

public class MusicService extends Service {
    /** The binder handed to clients; it holds the player. */
    public MusicBinder a;
    /** The sleep timer's task manager. */
    public TimerTaskManager c = new TimerTaskManager();
    /** Milliseconds left on the sleep timer, -1 when none is set. */
    public long d = -1L;
    /** Whether the timer pauses (true) or resumes (false) the player when it runs out. */
    public boolean e;
    /** Whether the timer waits for the current track to finish. */
    public boolean f;

    @Override
    public void onCreate() {
        super.onCreate();
        a = new MusicBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (a == null) a = new MusicBinder(this);
        return a;
    }

    @Override
    public void onDestroy() {
        c.c();
        super.onDestroy();
    }
}
