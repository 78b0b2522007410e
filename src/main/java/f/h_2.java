package f;

/** Holds the processing node (b) that a surface-request callback hands requests to. */
public final class h_2 {
    public final Object b;

    public h_2(Object node) {
        this.b = node;
    }
}
