package jobs;

/** A unit of background work with a parent and a context; it fails at most once. */
public class JobBase {
    public final Object parent;
    public final Object context;
    public volatile Throwable failure;
    public volatile boolean completed;

    protected JobBase(Object parent, Object context) {
        this.parent = parent;
        this.context = context;
    }

    /** Whether this job dealt with an exception of a child; a plain job leaves it to its parent. */
    public boolean handleException(Throwable exception) {
        return false;
    }

    /** Ends the job with the exception; false when it had already ended. */
    public final synchronized boolean failWith(Throwable exception) {
        if (this.completed) {
            return false;
        }
        this.failure = exception;
        this.completed = true;
        return true;
    }
}
