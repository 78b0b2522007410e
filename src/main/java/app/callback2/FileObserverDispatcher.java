/*
 * Forwards one helper callback to a static FileObserverCbManager method, passing a list captured
 * at construction and the FileObserver the helper supplies; the type code picks which method.
 */
package app.callback2;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.callback.FileObserverCbManager;
import com.jieli.filebrowse.interfaces.FileObserver;

import java.util.List;

public final class FileObserverDispatcher implements CbBasicHelper.ICallbackHandler {
    public final int type;
    public final List observers;

    public FileObserverDispatcher(int i, List list) {
        this.type = i;
        this.observers = list;
    }

    @Override
    public final void onCallback(Object obj) {
        int i = this.type;
        List list = this.observers;
        FileObserver fileObserver = (FileObserver) obj;
        // Type 0 calls a; every other value, not only 1, falls to b.
        switch (i) {
            case 0:
                FileObserverCbManager.a(list, fileObserver);
                return;
            default:
                FileObserverCbManager.b(list, fileObserver);
                return;
        }
    }
}
