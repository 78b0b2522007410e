package tasks;

/** The producer side of a task: completes the task it owns. */
public final class TaskSource {
    public final TaskState task = new TaskState();
}
