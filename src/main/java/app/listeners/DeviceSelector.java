/*
 * Finishes the device scan screen once a device item is chosen: it first closes the screen's
 * progress dialog, then returns result code 1 to the caller.
 */
package app.listeners;

import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.ui.DeviceScanActivity;

/**
 * 选中设备
 */
public final class DeviceSelector {
    public final DeviceScanActivity activity;
    public final DeviceListItem item;

    public DeviceSelector(DeviceScanActivity activity, DeviceListItem item) {
        this.activity = activity;
        this.item = item;
    }

    public final void selectDevice() {
        int flag = DeviceScanActivity.DEFAULT_STATE;
        DeviceListItem item = this.item;
        final DeviceScanActivity activity = this.activity;
        // The progress dialog is closed only while the activity is not yet destroyed; the result
        // is still set and finish still runs either way.
        if (!activity.isDestroyed()) {
            activity.progressDialog.dismissInternal(false, false);
        }
        String deviceMAC = item.getMac();
        int result = 1;
        // Result code 1 equals Activity.RESULT_FIRST_USER; no data Intent is attached.
        activity.setResult(result);
        activity.finish();
    }
}
