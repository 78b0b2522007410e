package androidx.appcompat.app;

/** Helper held by a Bluetooth manager (owner); c is the shared default value the dispatchers read. */
public final class a0_2 {
    public static final int c = 0;
    public final Object owner;

    public a0_2(Object owner) {
        this.owner = owner;
    }
}
