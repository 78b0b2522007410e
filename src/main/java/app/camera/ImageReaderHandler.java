package app.camera;

import java.util.function.Consumer;

import app.imagereader.FrameReader;

/**
 * Takes the images an image reader makes available and hands each to consumer (or closes it
 * when nobody takes it); imageCount counts the images announced.
 */
public final class ImageReaderHandler {
    public final Object lock = new Object();
    public int imageCount;
    public Consumer<Frame> consumer;

    public void readImage(FrameReader reader) {
        Frame frame = reader.acquireLatest();
        if (frame == null) {
            return;
        }
        Consumer<Frame> target = consumer;
        if (target != null) {
            target.accept(frame);
            return;
        }
        try {
            frame.close();
        } catch (Exception ignored) {
            // A frame that cannot be closed is dropped.
        }
    }
}
