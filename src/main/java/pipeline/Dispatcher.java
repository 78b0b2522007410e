package pipeline;

/** Runs queued pipeline tasks. */
public interface Dispatcher {
    void dispatch(Task task);
}
