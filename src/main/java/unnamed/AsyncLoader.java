/*
 * Opens a channel and reports the outcome to a ResultSink: call() posts, through ChatHelper.post,
 * a DispatchLambda8 holding either the LoadedChannel or the SessionError, with null in the other
 * slot.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AsyncLoader implements Callable {
   public final ChannelContext context;
   public final ChannelType type;
   public final String id;
   public final ResultSink sink;

   public AsyncLoader(ChannelContext context, ChannelType type, String id, ResultSink sink) {
      this.context = context;
      this.type = type;
      this.id = id;
      this.sink = sink;
   }

   @Override
   public final Object call() {
      ResultSink sink = this.sink;
      BaseChannel channel;
      DispatchLambda8 outcome;
      try {
         channel = ChannelContext.openChannel(this.context, this.type, false, this.id, true, false, 48);
      } catch (SessionError error) {
         outcome = new DispatchLambda8(21, (Object)null, error);
         ChatHelper.post(sink, outcome);
         return Unit.INSTANCE;
      }

      // A channel that is not a LoadedChannel throws ClassCastException here, also without a post.
      LoadedChannel loaded = (LoadedChannel)channel;
      outcome = new DispatchLambda8(21, (Object)loaded, (SessionError)null);
      ChatHelper.post(sink, outcome);
      return Unit.INSTANCE;
   }
}
