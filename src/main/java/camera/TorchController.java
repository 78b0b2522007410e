package camera;

/** The bound camera of the scan screen: what it has (info) and how it is driven (control). */
public interface TorchController {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();

    /** What the camera has. */
    interface CameraInfo {
        boolean hasFlashUnit();

        /** Whether the torch is on now. */
        boolean isTorchOn();
    }

    /** Settings that can be changed while the camera runs. */
    interface CameraControl {
        void enableTorch(boolean enable);
    }
}
