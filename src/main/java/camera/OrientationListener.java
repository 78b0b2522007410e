package camera;

/** Told when the target rotation of the camera outputs changes. */
public interface OrientationListener {
    void onOrientationChanged(RotationInfo rotationInfo);
}
