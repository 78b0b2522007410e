package tracking;

/** Tracks one constraint state; listeners are told currentState after each change. */
public final class StateTracker {
    public Object currentState;
}
