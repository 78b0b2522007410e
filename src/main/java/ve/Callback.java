package ve;

/** Told to go back to its start state. */
public interface Callback {
    void reset();
}
