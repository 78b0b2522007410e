package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future completed from outside: with a value, a failure, another future's outcome, or by
 * cancelling. value holds the outcome once done (a CancelledState when cancelled).
 */
public final class SettableFuture implements ListenableFuture {
    private static final Object NULL = new Object();
    public volatile Object value;
    private Throwable failure;
    private final java.util.ArrayList<Runnable> listeners = new java.util.ArrayList<>();

    private boolean complete(Object outcome, Throwable error) {
        Runnable[] toRun;
        synchronized (this) {
            if (this.value != null) {
                return false;
            }
            this.failure = error;
            this.value = outcome == null ? NULL : outcome;
            notifyAll();
            toRun = this.listeners.toArray(new Runnable[0]);
            this.listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    public final boolean set(Object result) {
        return complete(result, null);
    }

    public final boolean setException(Throwable error) {
        return complete(error, error);
    }

    /** Takes on the outcome of the other future once it completes. */
    public final boolean setFuture(ListenableFuture other) {
        if (isDone()) {
            return false;
        }
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (CancellationException e) {
                cancel(false);
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (InterruptedException e) {
                setException(e);
            }
        }, Runnable::run);
        return true;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning, null), null);
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.value != null;
    }

    @Override
    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (this.value == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public final synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (this.value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        if (this.value instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.value == NULL ? null : this.value;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (this.value == null) {
                this.listeners.add(r);
                return;
            }
        }
        r.run();
    }
}
