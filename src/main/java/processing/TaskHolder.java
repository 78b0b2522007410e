package processing;

/** The processor a processing node hands its frames to. */
public interface TaskHolder {
}
