package androidx.lifecycle;

/** Live data observer whose callback is i(value). */
public interface d0_2 extends Observer<Object> {
    void i(Object value);

    @Override
    default void onChanged(Object value) {
        i(value);
    }
}
