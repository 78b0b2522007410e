/*
 * Continuation for a suspending call: it stores the resumed result and flags the label, then calls
 * execute again with itself.
 */
package coroutines.impl;

import continuation.Completion;

import suspending.SuspendContinuation;

public final class ContinuationImpl extends SuspendContinuation {
   public int label;
   public Object result;
   public final AiImageUnderstandingBinding function;

   public ContinuationImpl(AiImageUnderstandingBinding function, Completion completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed through this continuation.
      this.label |= Integer.MIN_VALUE;
      // Passes itself as the continuation, so execute can read label and result and continue from
      // there.
      return this.function.execute(null, this);
   }
}
