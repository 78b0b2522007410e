package processing;

/** A surface between two processing stages and the rotation its consumer must apply. */
public final class SurfaceEdge {
    public int rotationDegrees;
    public int targetRotation = -1;

    /** targetRotation -1 leaves the target rotation unchanged. */
    public synchronized void setRotation(int rotationDegrees, int targetRotation) {
        this.rotationDegrees = rotationDegrees;
        if (targetRotation != -1) {
            this.targetRotation = targetRotation;
        }
    }
}
