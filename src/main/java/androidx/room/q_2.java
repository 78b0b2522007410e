package androidx.room;

/** Shared value of the multi-instance invalidation service; b is its protocol version. */
public final class q_2 {
    public static final int b = 1;

    private q_2() {
    }
}
