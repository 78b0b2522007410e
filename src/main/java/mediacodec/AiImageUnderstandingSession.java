package mediacodec;

/** A configured, started MediaCodec handed out by a codec adapter factory. */
public interface AiImageUnderstandingSession {
}
