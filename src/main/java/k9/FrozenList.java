package k9;

import java.util.AbstractList;

/** A list that cannot be changed after it is built (add, set and remove throw UnsupportedOperationException). */
public abstract class FrozenList extends AbstractList<Object> {
}
