package results;

/** Receives a task's progress messages, its result or its error. */
public interface ResultListener {
    void onMessage(String message);

    void onResult(ResultData result);

    void onError(Exception error);
}
