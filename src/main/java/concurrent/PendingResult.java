package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The future result of an asynchronous camera step, with listeners run on given executors. */
public class PendingResult extends CompletableFuture implements ListenableFuture {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
