package media;

/** A state value guarded by its lock; readers take the lock, callbacks run outside it. */
public final class StateHolder {
    public final Object lock = new Object();
    public int state;
}
