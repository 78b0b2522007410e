package results;

/** The outcome of a finished task: success flag, a message and an optional payload. */
public final class ResultData {
    public final boolean success;
    public final String message;
    public final Object data;

    public ResultData(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }
}
