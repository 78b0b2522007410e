package app.decoder.caption;

import java.util.ArrayDeque;

/**
 * A caption decoder's pool of free output buffers.
 */
public abstract class CaptionDecoder {
    public final ArrayDeque<CaptionBuffer> availableOutputBuffers = new ArrayDeque<>();
}
