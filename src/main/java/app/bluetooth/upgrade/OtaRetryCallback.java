/*
 * Counts OTA retries on the connection's DeviceRecord: each time OtaManager is about to retry, the
 * record's retryCount goes up by one.
 */
package app.bluetooth.upgrade;

import com.galvozo.fota.OtaManager;

import v4.DeviceRecord;

public final class OtaRetryCallback implements OtaManager.RetryCallback {

    public final DeviceRecord retryState;

    public OtaRetryCallback(DeviceRecord deviceRecord) {
        retryState = deviceRecord;
    }

    @Override
    public final void beforeRetryCallback() {
        retryState.retryCount++;
    }
}
