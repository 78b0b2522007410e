package app.cameraconfig;

import android.util.Size;

import app.aspect.CameraSelector;

/**
 * The scan camera's session: lens, preview size and analysis size.
 */
public final class CameraSessionConfig {
    public final int lensFacing;
    public final CameraSelector cameraSelector;
    public final Size previewSize;
    public final Size analysisSize;

    public CameraSessionConfig(int lensFacing, Size previewSize, Size analysisSize) {
        this.lensFacing = lensFacing;
        this.cameraSelector = new CameraSelector(lensFacing);
        this.previewSize = previewSize;
        this.analysisSize = analysisSize;
    }
}
