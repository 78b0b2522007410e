package camera;

/** The process-wide camera runtime a camera provider is initialised with. */
public final class CameraRuntime {
}
