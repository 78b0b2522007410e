package app.support;

/** Receives the error of a failed step. */
public interface ErrorListener {
    void onError(Exception error);
}
