package app.imagereader;

import app.camera.Frame;

/** Source of camera images (an image reader). */
public interface FrameReader {
    /** The newest image, dropping older ones, or null when none is ready. */
    Frame acquireLatest();
}
