package app.decoder.caption;

import app.decoder.BufferOwner;
import app.decoder.OutputBuffer;

/**
 * Output buffer of a CaptionDecoder; payload holds the decoded captions.
 */
public final class CaptionBuffer extends OutputBuffer {
    public CaptionBuffer(BufferOwner owner) {
        super(owner);
    }
}
