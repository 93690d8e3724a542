/*
 * Continuation for the suspending livePreviewTick. On resumption it stores the result, sets the
 * sign bit of resultState and calls livePreviewTick again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PreviewTickContinuation extends Continuation3 {
   public MediaInfo cachedValue;
   public Object result;
   public int resultState;
   public final PlaybackController owner;

   public PreviewTickContinuation(PlaybackController owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState = this.resultState | Integer.MIN_VALUE;
      return PlaybackController.livePreviewTick(this.owner, this);
   }
}
