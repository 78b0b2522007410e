package callbacks;

/** Told the current state (an int code) of the thing it watches. */
public interface StateCallback {
    void onState(int state);
}
