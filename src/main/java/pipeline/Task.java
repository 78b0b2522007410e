package pipeline;

/** A queued unit of pipeline work. */
public interface Task extends Runnable {
}
