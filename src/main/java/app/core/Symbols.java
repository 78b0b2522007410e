package app.core;

/** Marker objects that stand for a state no real value can have. */
public final class Symbols {
    /** Nothing yet (a null value is a real value, so null cannot mark this). */
    public static final Symbols NullSurrogate = new Symbols("NULL");

    private final String name;

    private Symbols(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
