package x;

/** A future chain whose result is set once through the resolver b. */
public final class e_2 {
    public l0.i_2 b;
}
