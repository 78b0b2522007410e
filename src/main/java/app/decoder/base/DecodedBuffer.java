package app.decoder.base;

import app.decoder.BufferOwner;
import app.decoder.OutputBuffer;

/**
 * Output buffer of a BaseDecoder.
 */
public final class DecodedBuffer extends OutputBuffer {
    public DecodedBuffer(BufferOwner owner) {
        super(owner);
    }
}
