package json;

/** The outcome of parsing JSON: the parsed value, or the error that stopped it. */
public final class JsonResult {
    public final Object value;
    public final Throwable exception;

    public JsonResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public JsonResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
