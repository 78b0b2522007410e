package u;

/** Extra camera options added to, and read back from, a CameraControl. */
public interface CameraConfig {
}
