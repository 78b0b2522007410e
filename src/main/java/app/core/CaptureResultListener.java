package app.core;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Checks each capture result; returns true once the awaited state (e.g. focus) is reached.
 */
public interface CaptureResultListener {
    boolean checkAfState(TotalCaptureResult totalCaptureResult);
}
