/*
 * Creates threads through a delegate factory, wrapping each task first and naming each thread
 * "glide-", the prefix, "-thread-" and a per-factory counter starting at 0. A prefix "disk" gives
 * glide-disk-thread-0 and then glide-disk-thread-1. Because getAndIncrement is atomic, concurrent
 * calls never get the same number.
 */
package app.thread;

import android.support.v4.media.g_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import executor.ThreadFactoryProvider;

public final class NamedThreadFactory implements ThreadFactory {
  public final String namePrefix;
  public final ThreadFactory delegate;
  public final ThrowableStrategy uncaughtStrategy;
  public final boolean daemon;
  public final AtomicInteger threadCount = new AtomicInteger();

  public NamedThreadFactory(
      ThreadFactoryProvider delegate,
      String namePrefix,
      boolean daemon
  ) {
    this.uncaughtStrategy = ThrowableStrategy.defaultPool;
    this.delegate = delegate;
    this.namePrefix = namePrefix;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable r) {
    Runnable wrapped = new g_2(this, 15, r);
    Thread result = delegate.newThread(wrapped);
    result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
    return result;
  }
}
