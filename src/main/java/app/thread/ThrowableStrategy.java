/*
 * Receives throwables; the shared default is an IntervalLimiter built with 15.
 */
package app.thread;

import action.IntervalLimiter;

public interface ThrowableStrategy  {
  void handleThrowable(Throwable t);

  ThrowableStrategy defaultPool = new IntervalLimiter(15);
}
