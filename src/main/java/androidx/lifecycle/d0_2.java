package androidx.lifecycle;

/**
 * Live data observer whose callback is i(value). Observers written against onChanged can be used
 * as one too: each of the two methods hands on to the other, so an implementer overrides one.
 */
public interface d0_2 extends Observer<Object> {
    default void i(Object value) {
        onChanged(value);
    }

    @Override
    default void onChanged(Object value) {
        i(value);
    }
}
