package camera;

/** The rotation the camera outputs must apply, in degrees (0, 90, 180 or 270). */
public final class RotationInfo {
    public final int rotationDegrees;

    public RotationInfo(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }
}
