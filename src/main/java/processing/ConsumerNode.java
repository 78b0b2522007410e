package processing;

import spec.ManifestData;

/**
 * One node of the processing graph: its stream spec, whether it transforms the image, its
 * surface link, and whether a consumer has been linked to it (only once).
 */
public final class ConsumerNode {
    public final ManifestData streamSpec;
    public final boolean hasTransform;
    public final ResultLink surface;
    public boolean consumerLinked;
    private boolean closed;

    public ConsumerNode(ManifestData streamSpec, boolean hasTransform, ResultLink surface) {
        this.streamSpec = streamSpec;
        this.hasTransform = hasTransform;
        this.surface = surface;
    }

    public void close() {
        closed = true;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
