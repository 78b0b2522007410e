package androidx.appcompat.app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.dispatch.DispatchRunnable;

/** Runs submitted tasks one after another on the delegate executor; a() starts the next waiting one. */
public final class l0_2 implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public l0_2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new DispatchRunnable(command, 2, this));
        if (active == null) {
            a();
        }
    }

    /** Hands the next waiting task to the delegate, if any. */
    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
