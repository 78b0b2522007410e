package mediacodec;

import android.media.MediaCodec;

/** Synchronous session over one started MediaCodec. */
public final class CodecSession implements AiImageUnderstandingSession {
    public final MediaCodec codec;

    public CodecSession(MediaCodec codec) {
        this.codec = codec;
    }
}
