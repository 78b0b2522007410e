package continuation;

/** Where a suspended computation continues once its result (a value or a failure) is known. */
public interface Completion {
    void resumeWith(Object result);
}
