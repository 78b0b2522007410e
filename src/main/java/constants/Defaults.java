package constants;

/** Shared placeholder values. */
public final class Defaults {
    /** Stands for "no value" where null already means something else. */
    public static final Object EMPTY = new Object();

    private Defaults() {
    }
}
