package app.camera;

import camera.CameraManager;

/**
 * Analyzer of the scan camera's frames; each analysed frame is closed so the camera can
 * deliver the next one.
 */
public final class AnalyzerCallback {
    public final CameraManager cameraManager;

    public AnalyzerCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void analyze(Frame frame) {
        try {
            frame.close();
        } catch (Exception ignored) {
            // The frame is dropped either way.
        }
    }
}
