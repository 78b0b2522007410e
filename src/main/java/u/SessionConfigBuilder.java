package u;

/** The builder of a capture session's configuration, to which a CameraControl adds its own options. */
public interface SessionConfigBuilder {
}
