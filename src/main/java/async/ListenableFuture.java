package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes. */
public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
