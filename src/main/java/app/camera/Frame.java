package app.camera;

/**
 * One camera image taken from an image reader; close() returns its buffer to the reader.
 */
public interface Frame extends AutoCloseable {
}
