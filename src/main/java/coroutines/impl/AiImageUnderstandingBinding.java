package coroutines.impl;

/** A suspending function: run with its argument, it returns its result or suspends on continuation. */
public interface AiImageUnderstandingBinding {
    Object execute(Object argument, ContinuationImpl continuation);
}
