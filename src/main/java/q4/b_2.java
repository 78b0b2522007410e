package q4;

/** Makes a new object when the pool has none. */
public interface b_2 {
    Object l();
}
