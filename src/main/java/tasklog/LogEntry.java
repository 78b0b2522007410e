package tasklog;

/** A logged unit of background work: what it says. */
public final class LogEntry {
    public final String message;

    public LogEntry(String message) {
        this.message = message;
    }
}
