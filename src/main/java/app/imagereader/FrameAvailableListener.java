package app.imagereader;

/** Told when a reader has a new image to take. */
public interface FrameAvailableListener {
    void onImageAvailable(FrameReader reader);
}
