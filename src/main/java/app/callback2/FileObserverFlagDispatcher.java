/*
 * Uses the same dispatch pattern with a boolean flag in place of a list: the flag and the
 * FileObserver from the helper go to one of two static FileObserverCbManager methods.
 */
package app.callback2;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.callback.FileObserverCbManager;
import com.jieli.filebrowse.interfaces.FileObserver;

public final class FileObserverFlagDispatcher implements CbBasicHelper.ICallbackHandler {
    public final int type;
    public final boolean flag;

    public FileObserverFlagDispatcher(boolean z, int i) {
        this.type = i;
        this.flag = z;
    }

    @Override
    public final void onCallback(Object obj) {
        int i = this.type;
        boolean z = this.flag;
        FileObserver fileObserver = (FileObserver) obj;
        // Type 0 calls b and any other value calls a, the reverse of FileObserverDispatcher's
        // order.
        switch (i) {
            case 0:
                FileObserverCbManager.b(z, fileObserver);
                return;
            default:
                FileObserverCbManager.a(z, fileObserver);
                return;
        }
    }
}
