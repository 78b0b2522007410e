package camera;

/** The default configuration of a camera preview: its surface priority and aspect ratio (0 = 4:3). */
public final class PreviewDefaults {
    public final int surfaceOccupancyPriority;
    public final int targetAspectRatio;

    public PreviewDefaults(int surfaceOccupancyPriority, int targetAspectRatio) {
        this.surfaceOccupancyPriority = surfaceOccupancyPriority;
        this.targetAspectRatio = targetAspectRatio;
    }
}
