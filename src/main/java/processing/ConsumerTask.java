package processing;

import android.graphics.Rect;
import android.util.Size;

import spec.ManifestData;

/**
 * Runs when a node's surface is ready: takes the surface and becomes the consumer's output, with
 * the format, size, crop, rotation and mirroring the consumer asked for.
 */
public final class ConsumerTask {
    public final ConsumerNode node;
    public final ResultLink link;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;
    public final ManifestData streamSpec;
    public Object surface;

    public ConsumerTask(ConsumerNode node, ResultLink link, int format, Size size, Rect cropRect,
                        int rotationDegrees, boolean mirroring, ManifestData streamSpec) {
        this.node = node;
        this.link = link;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
        this.streamSpec = streamSpec;
    }

    /** Takes the ready surface; the task itself is the consumer's output. */
    public Object apply(Object readySurface) {
        node.checkNotClosed();
        this.surface = readySurface;
        return this;
    }
}
