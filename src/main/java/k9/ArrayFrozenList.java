package k9;

/** A FrozenList over a copy of the given elements. */
public final class ArrayFrozenList extends FrozenList {
    private final Object[] elements;

    public ArrayFrozenList(Object... elements) {
        this.elements = elements.clone();
    }

    @Override
    public Object get(int index) {
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.elements.length;
    }
}
