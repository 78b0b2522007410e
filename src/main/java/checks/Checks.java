package checks;

/** Precondition checks with no state. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException when the value is not set. */
    public static Object verify(Object value) {
        if (value == null) {
            throw new IllegalStateException("Expected a value that is set");
        }
        return value;
    }

    /** Throws NullPointerException when the value is null, else returns it. */
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
