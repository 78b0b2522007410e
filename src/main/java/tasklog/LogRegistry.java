package tasklog;

import java.util.logging.Logger;

/** The logger of the background task queues. */
public final class LogRegistry {
    public static final Logger logger = Logger.getLogger(LogRegistry.class.getName());

    private LogRegistry() {
    }
}
