package s2;

import androidx.work.WorkRequest;

/** Builder of a background work request: b holds its settings, a() builds the request. */
public abstract class b0_2 {
    /** Settings of the request being built. */
    public static final class Spec {
        /** Delay (ms) before the work may start. */
        public long g;
    }

    public final Spec b = new Spec();

    public abstract WorkRequest a();
}
