package media.source;

import java.util.concurrent.atomic.AtomicLong;

/** Source of process-wide unique ids for load and request tasks. */
public final class TaskIds {
    public static final AtomicLong nextId = new AtomicLong();

    private TaskIds() {
    }
}
