package hb;

/** Menu item click listener of a toolbar's action menu; b is the toolbar (or what it was built for). */
public final class b_2 implements androidx.appcompat.widget.q_2 {
    public final Object b;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.b = owner;
        this.kind = kind;
    }
}
