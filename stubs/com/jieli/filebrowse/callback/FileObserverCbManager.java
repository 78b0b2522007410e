// Stand-in for the JieLi file-browse SDK (earbud device SDK, not served by Maven Central): delivers file-browse events to the observers.
package com.jieli.filebrowse.callback;

import android.os.Handler;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.interfaces.FileObserver;

import java.util.List;

public class FileObserverCbManager extends CbBasicHelper<FileObserver> {
    public FileObserverCbManager(Handler handler) {
        super(handler);
    }

    public static void a(List files, FileObserver observer) {
        observer.onFileReceiver(files);
    }

    public static void b(List sdCards, FileObserver observer) {
        observer.onSdCardStatusChange(sdCards);
    }

    public static void a(boolean isEnd, FileObserver observer) {
        observer.onFileReadStop(isEnd);
    }

    public static void b(boolean isRoot, FileObserver observer) {
        observer.onFileReadStart(isRoot);
    }
}
