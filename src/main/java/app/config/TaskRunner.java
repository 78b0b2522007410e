package app.config;

import java.util.concurrent.ExecutorService;

/**
 * The AI side's record store and its worker thread: repository is the one RecordRepository,
 * executor its single background thread; instance runs record jobs by id.
 */
public final class TaskRunner {
    public static final RecordRepository repository = new RecordRepository();
    public static final ExecutorService executor = RecordRepository.executor;
    public static final ExecutorService EXECUTOR = executor;
    public static final TaskRunner instance = new TaskRunner();

    private TaskRunner() {
    }

    /** Deletes the record with this id on the worker thread; the callback hears the result. */
    public void execute(long recordId, ResultCallback callback) {
        repository.delete(recordId, callback);
    }
}
