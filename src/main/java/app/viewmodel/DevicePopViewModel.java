package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.bluetooth.upgrade.DevicePopModel;
import app.core.DebugLog;

import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.SpUtil;

public final class DevicePopViewModel extends ViewModel {
    public final DevicePopModel blockList = new DevicePopModel();
    public c0_2 popState;
    /** Whether an earbud connection is under way, checked before the pop-up scan restarts. */
    public final scan.PopupScanHelper popHelper = new scan.PopupScanHelper();

    /**
     * True when the stored value matches candidate 2 or matches no candidate at all. An unset key
     * reads as 0.
     */
    public static boolean isAutoPopupEnabled() {
        int stored = SpUtil.getInstance().getInt("auto_popup_state", 0);
        // Falls back to state 2 when no known state matches the stored value
        int found = 2;
        for (int candidate : DebugLog.values(2)) {
            if (DebugLog.getValue(candidate) == stored) {
                found = candidate;
                break;
            }
        }
        return found == 2;
    }

    public final void addDeviceToBlock(String mac) {
        DevicePopModel model = blockList;
        LogUtil.info("DevicePopModelImpl", "addDeviceToBlock " + mac + " " + 20000);
        // Stores a time 20000 ms ahead, e.g. now 1,000,000 gives 1,020,000.
        model.lastSeenTimes.put(mac, System.currentTimeMillis() + 20000L);
    }
}
