package unnamed;

import android.os.Handler;

/**
 * Marks a video renderer as having rendered a frame, then posts a DispatchRunnable with the stored
 * timestamp to its dispatcher's handler. It does so only when the given callback entry is still
 * its registry's active entry and a video listener is attached.
 */
public final class DelayedPostAction implements EventAction2 {
   public final long timestamp;

   public DelayedPostAction(final long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final void invoke(Object entryArg) {
      CallbackEntry entry = (CallbackEntry)entryArg;
      CallbackRegistry registry = entry.owner;
      // The identity check makes a replaced or stale entry do nothing.
      if (entry == registry.activeEntry) {
         ListenerHolder holder = registry.videoListener;
         if (holder != null) {
            final VideoRenderer renderer = (VideoRenderer)holder.target;
            renderer.frameRendered = true;
            EventDispatcher dispatcher = renderer.eventDispatcher;
            Handler handler = (Handler)dispatcher.handler;
            // With no handler, frameRendered is still set to true, but no notification is posted.
            if (handler != null) {
               handler.post(new DispatchRunnable(dispatcher, this.timestamp, 0));
            }
         }
      }

   }
}
