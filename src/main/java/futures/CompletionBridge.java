package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import future.FutureBridge;
import processing.ConsumerTask;

/**
 * Runs a consumer task on the value of an input future once that is done (run as the input's
 * listener), and is itself the future of the task's result.
 */
public final class CompletionBridge extends CompletableFuture implements Runnable, FutureBridge {
    public final ConsumerTask task;
    public final FutureBridge input;

    public CompletionBridge(ConsumerTask task, FutureBridge input) {
        this.task = task;
        this.input = input;
    }

    @Override
    public void run() {
        try {
            complete(this.task.apply(this.input.get()));
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (Exception e) {
            completeExceptionally(e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
