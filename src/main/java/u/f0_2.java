package u;

/** A session could not be configured because one of its surfaces (a) was already closed. */
public final class f0_2 extends Exception {
    public final g0_2 a;

    public f0_2(String message, g0_2 surface) {
        super(message);
        this.a = surface;
    }
}
