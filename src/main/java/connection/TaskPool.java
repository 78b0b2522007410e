package connection;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/** Keeps idle HTTP connections for reuse: at most maxIdle of them, each for keepAlive. */
public final class TaskPool {
    public final RealConnectionPool delegate;

    public TaskPool(TaskRunner runner, int maxIdle, long keepAlive, TimeUnit unit) {
        this.delegate = new RealConnectionPool(runner, maxIdle, keepAlive, unit);
    }
}
