package suspending;

import continuation.Completion;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of a suspended function's continuation: resuming runs invokeSuspend with the result and,
 * unless the function suspended again, hands its outcome on to the completion.
 */
public abstract class SuspendContinuation implements Completion {
    public final Completion completion;

    protected SuspendContinuation(Completion completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable failure) {
            outcome = failure;
        }
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
