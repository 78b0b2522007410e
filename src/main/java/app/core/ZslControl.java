package app.core;

import java.util.ArrayDeque;

import app.camera.Frame;

/**
 * Zero-shutter-lag capture: imageBuffer keeps the latest frames so a picture can be taken from
 * one already captured.
 */
public final class ZslControl {
    public final FrameRing imageBuffer = new FrameRing(3);

    /** Keeps the newest frames up to capacity; an evicted frame is closed. */
    public static final class FrameRing {
        public final int capacity;
        private final ArrayDeque<Frame> frames = new ArrayDeque<>();

        public FrameRing(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void enqueue(Frame frame) {
            frames.addLast(frame);
            while (frames.size() > capacity) {
                try {
                    frames.removeFirst().close();
                } catch (Exception ignored) {
                    // A frame that cannot be closed is dropped anyway.
                }
            }
        }
    }
}
