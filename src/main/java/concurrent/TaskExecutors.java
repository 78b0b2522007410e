package concurrent;

import okhttp3.internal.concurrent.TaskRunner;

/** The shared background task runner of the HTTP stack (OkHttp's). */
public final class TaskExecutors {
    public static final TaskRunner executor = TaskRunner.INSTANCE;

    private TaskExecutors() {
    }
}
