package android.support.v4.media;

import android.os.StrictMode;

import app.thread.NamedThreadFactory;

/**
 * The body of a thread made by a NamedThreadFactory (kind 15): it runs the task, forbidding
 * network access when the factory asks for that, and hands anything thrown to the factory's
 * strategy.
 */
public final class g_2 implements Runnable {
    public final NamedThreadFactory factory;
    public final int kind;
    public final Runnable task;

    public g_2(NamedThreadFactory factory, int kind, Runnable task) {
        this.factory = factory;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        if (factory.daemon) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            task.run();
        } catch (Throwable t) {
            factory.uncaughtStrategy.handleThrowable(t);
        }
    }
}
