package app.codec;

/**
 * Rates a codec for a format: 1 supported, 0 not supported, -1 the query failed.
 */
public interface CodecScorer {
    int checkSupport(Object codecInfo);
}
