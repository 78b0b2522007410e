package ve;

/** An API response: a() tells whether the HTTP status was a success, b is the parsed body. */
public final class q0_2 {
    private final boolean success;
    public final Object b;

    public q0_2(boolean success, Object body) {
        this.success = success;
        this.b = body;
    }

    public boolean a() {
        return success;
    }
}
