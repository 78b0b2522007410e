package camera;

/** Told which surface request the camera picked. */
public interface SelectionListener {
    void onSelectionChanged(SurfaceRequestInfo request);
}
