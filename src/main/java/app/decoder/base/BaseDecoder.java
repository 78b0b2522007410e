package app.decoder.base;

import java.util.ArrayDeque;

/**
 * A decoder thread's buffer pools: queued input waits in queuedInputBuffers, free output
 * buffers sit in availableOutputBuffers[0..availableOutputBufferCount); lock guards both.
 */
public abstract class BaseDecoder {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queuedInputBuffers = new ArrayDeque<>();
    public final DecodedBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;

    protected BaseDecoder(DecodedBuffer[] outputBuffers) {
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
    }
}
