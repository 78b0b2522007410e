package app.core;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/**
 * The camera's control side: its work runs on executor (one camera thread).
 */
public final class CameraController {
    public final Executor executor;

    public CameraController(Executor executor) {
        this.executor = executor;
    }

    /** True when the result was captured at or after startTime (sensor time, ns). */
    public static boolean isResultAfter(TotalCaptureResult result, long startTime) {
        Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        return timestamp != null && timestamp >= startTime;
    }
}
