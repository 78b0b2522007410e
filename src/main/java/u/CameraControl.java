package u;

import android.graphics.Rect;

import concurrent.PendingResult;
import s.FocusAction;

/** Controls a camera: zoom, torch, focus and metering, flash mode, and extra configuration. */
public interface CameraControl {
    PendingResult setZoomRatio(float ratio);

    PendingResult enableTorch(boolean torch);

    PendingResult startFocusAndMetering(FocusAction action);

    /** The sensor's active area. */
    Rect getSensorRect();

    /** Sets the flash mode. */
    void setMode(int mode);

    void addConfig(CameraConfig config);

    CameraConfig getConfig();

    void addSessionConfig(SessionConfigBuilder builder);
}
