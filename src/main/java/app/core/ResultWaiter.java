package app.core;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Waits for a capture result the matcher accepts, or for timeoutNs (sensor time) to pass;
 * 0 means no timeout.
 */
public final class ResultWaiter {
    public final long timeoutNs;
    public final ResultMatcher matcher;
    private long startNs = -1;

    public ResultWaiter(long timeoutNs, ResultMatcher matcher) {
        this.timeoutNs = timeoutNs;
        this.matcher = matcher;
    }

    /** True when waiting is over for this result. */
    public boolean check(TotalCaptureResult result) {
        if (matcher.matches(result)) {
            return true;
        }
        Long time = result.get(CaptureResult.SENSOR_TIMESTAMP);
        if (timeoutNs <= 0 || time == null) {
            return false;
        }
        if (startNs < 0) {
            startNs = time;
        }
        return time - startNs > timeoutNs;
    }
}
