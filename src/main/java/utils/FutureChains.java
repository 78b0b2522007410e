package utils;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import futures.ResultCompleter;

/** Completes a completer with the outcome of a future once it is done. */
public final class FutureChains {
    private FutureChains() {
    }

    /** A failed or cancelled input fails the completer. */
    public static void propagate(boolean propagateCancellation, ListenableFuture input, ResultCompleter completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.complete(input.get());
            } catch (ExecutionException e) {
                completer.fail(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.fail(e);
            }
        }, executor);
    }
}
