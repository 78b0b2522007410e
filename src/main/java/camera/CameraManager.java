package camera;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Future;

import app.cameraconfig.CameraSessionConfig;
import feedback.ScanFeedback;

/**
 * The scan screen's camera: the session set-up (lens, preview and analysis sizes), the provider
 * and owner it binds to, the preview it shows in, the bound camera, and the scan feedback.
 */
public final class CameraManager {
    public CameraSessionConfig sessionConfig;
    public Future cameraProviderFuture;
    public LifecycleOwner lifecycleOwner;
    public PreviewHost previewView;
    /** The camera bound last; null before the first bind. */
    public Object camera;
    /** The bound camera's torch, when it has been bound. */
    public TorchController torchController;
    public ScanFeedback feedback;
    /** Whether camera frames are handed to the analyzer; the scan screen pauses it while its manual input dialog is open. */
    public boolean analyzeEnabled = true;

    /** Whether the torch of the bound camera is on; false while none is bound. */
    public final boolean isTorchOn() {
        return this.torchController != null && this.torchController.getCameraInfo().isTorchOn();
    }

    /** The view the preview is drawn in: it gives the surface provider the preview use case draws into. */
    public interface PreviewHost {
        Object getSurfaceProvider();
    }
}
