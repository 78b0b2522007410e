package androidx.room;

/** Client of the multi-instance invalidation service for one database; b is that database's tracker. */
public final class r_2 {
    public final n_2 b;

    public r_2(n_2 tracker) {
        this.b = tracker;
    }
}
