package app.flow;

import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;

/** How a distinct flow compares values: by a key taken from each value, with an equivalence. */
public class DistinctConfig<T> {
    private final Function<? super T, ?> keyFunction;
    private final BiPredicate<Object, Object> equivalence;

    /** Values are their own keys, compared with equals. */
    public DistinctConfig() {
        this(value -> value, Objects::equals);
    }

    public DistinctConfig(Function<? super T, ?> keyFunction, BiPredicate<Object, Object> equivalence) {
        this.keyFunction = keyFunction;
        this.equivalence = equivalence;
    }

    public Object keySelector(T value) {
        return keyFunction.apply(value);
    }

    public boolean areEquivalent(Object old, Object current) {
        return equivalence.test(old, current);
    }
}
