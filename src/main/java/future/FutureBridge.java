package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future result (a camera surface) that runs listeners, each on its executor, once done. */
public interface FutureBridge extends Future {
    void addListener(Runnable listener, Executor executor);
}
