package app.ai;

/**
 * Generic callback receiving a single value.
 */
public interface ResultCallback2 {
    /**
     * The value's type is set by the caller; receivers cast it.
     */
    void onResult(Object data);
}
