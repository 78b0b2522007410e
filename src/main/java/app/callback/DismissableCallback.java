package app.callback;

/**
 * Work to run when a page or sheet is dismissed.
 */
public interface DismissableCallback {
    void call();
}
