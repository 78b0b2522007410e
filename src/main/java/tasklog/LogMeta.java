package tasklog;

/** Where a log entry comes from: the queue's tag. */
public final class LogMeta {
    public final String tag;

    public LogMeta(String tag) {
        this.tag = tag;
    }
}
