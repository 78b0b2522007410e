package q4;

/** How pooled objects are reset when given back: a 0 leaves them as they are, any other value empties them (lists). */
public final class a_2 {
    public final int a;

    public a_2(int mode) {
        this.a = mode;
    }
}
