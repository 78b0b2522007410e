// Stand-in for the JieLi file-browse SDK (earbud device SDK, not served by Maven Central): browsing the files on the device.
package com.jieli.filebrowse;

import android.os.Handler;
import android.os.Looper;

import com.jieli.filebrowse.callback.FileObserverCbManager;

import java.util.List;

import app.callback2.FileObserverDispatcher;
import app.callback2.FileObserverFlagDispatcher;

public class FileBrowseManager {
    private final FileObserverCbManager observers = new FileObserverCbManager(new Handler(Looper.getMainLooper()));

    /** Hands one page of files to the observers, then whether the listing has ended. */
    public void a(List files, boolean isEnd) {
        observers.postCbEvent(new FileObserverDispatcher(0, files));
        observers.postCbEvent(new FileObserverFlagDispatcher(isEnd, 1));
    }
}
