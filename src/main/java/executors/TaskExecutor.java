package executors;

import java.util.concurrent.Executor;

/** Runs each task on the calling thread (kind 5: the caller is already a background thread). */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
