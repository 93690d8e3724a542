package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A continuation frame for ActivityUtils.fetch. Its fields keep fetch's locals across suspension.
 * invokeSuspend stores the resumed result, sets the sign bit of label, and re-enters fetch with
 * this same frame.
 */
public final class FetchCoroutine extends ContinuationImpl2 {
   public AtomicBoolean isCancelled;
   public SourceFlow flow;
   public ValueCollector collector;
   public ItemChannel channel;
   public Object result;
   public int label;

   public FetchCoroutine(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit lets fetch tell a resumption with this frame from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return ActivityUtils.fetch(this);
   }
}
