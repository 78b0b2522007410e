package codec;

/** Maps a position or time value of the pool onto the caller's scale. */
public interface PoolKind {
    long identity(long value);
}
