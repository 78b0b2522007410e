package pool;

/** An indexed variable of the layout solver's cache; unused slots stay null. */
public final class PoolSlot {
    public int id = -1;
    public float value;
}
