package handler;

/** What runs a named task on its input. */
public interface TaskHandler {
}
