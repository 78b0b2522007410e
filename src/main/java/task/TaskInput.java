package task;

/** The input a named task runs on. */
public interface TaskInput {
}
