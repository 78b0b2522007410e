/*
 * A job whose exception handling fails the job and returns failWith's result.
 */
package coroutines.impl;

import jobs.JobBase;

public final class ExceptionHandler extends JobBase {
   @Override
   public final boolean handleException(Throwable exception) {
      return this.failWith(exception);
   }

   protected ExceptionHandler() {
      super(null, null);
   }
}
