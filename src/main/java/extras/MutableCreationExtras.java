package extras;

/** A copy of other extras that values can be added to without changing the original. */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initial) {
        map.putAll(initial.map);
        ownerExtras = initial.ownerExtras;
    }
}
