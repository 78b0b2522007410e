/*
 * One object bound to a string serves two roles: as an activity-result callback it hands that
 * string and the result map to PermissionsUtil.onPermissionResult, and as a helper callback it
 * passes the same string and the supplied LrcReadObserver to notifyLrcReadStop.
 */
package app.callback2;

import androidx.activity.result.ActivityResultCallback;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.callback.LrcReadObserverCbManager;
import com.jieli.filebrowse.interfaces.lrc.LrcReadObserver;
import com.selviro.lib.util.PermissionsUtil;

import java.util.Map;

public final class LrcObserverPermissionCallback implements CbBasicHelper.ICallbackHandler,
                                                                        ActivityResultCallback {
    public final String value;

    public LrcObserverPermissionCallback(String str) {
        this.value = str;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionsUtil.onPermissionResult(this.value, (Map) obj);
    }

    @Override
    public final void onCallback(Object obj) {
        LrcReadObserverCbManager.notifyLrcReadStop(this.value, (LrcReadObserver) obj);
    }
}
