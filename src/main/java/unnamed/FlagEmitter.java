/*
 * Collects playback events into an EventBuffer and republishes a bitmask summarising which kinds
 * it holds. Pending, flag-one and duration events are stored whole. Action, signal, status and
 * sync events contribute only their payload, and other kinds are dropped. After each emit the
 * whole buffer is rescanned, so the flags reflect everything stored so far and not only the new
 * event.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FlagEmitter implements kotlinx.coroutines.flow.FlowCollector {
   public final EventBuffer sink;

   public final ItemLayout flagWriter;

   public FlagEmitter(EventBuffer sink, ItemLayout flagWriter) {
      super();
      this.sink = sink;
      this.flagWriter = flagWriter;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      PlaybackEvent event = (PlaybackEvent) value;
      boolean pending = event instanceof PendingEvent;
      EventBuffer sink = this.sink;
      if (!pending && !(event instanceof FlagOneEvent) && !(event instanceof DurationValue)) {
         if (event instanceof EventAction) {
            sink.addValue(((EventAction) event).payload);
         } else if (event instanceof SignalEvent) {
            sink.addValue(((SignalEvent) event).payload);
         } else if (event instanceof StatusEvent) {
            sink.addValue(((StatusEvent) event).payload);
         } else if (event instanceof SyncEvent) {
            sink.addValue(((SyncEvent) event).payload);
         }
      } else {
         sink.addEvent(event);
      }

      // Example: a buffer holding a PendingEvent and a DurationValue yields 2 | 4 = 6; an empty
      // buffer writes 0.
      Object[] items = sink.items;
      int size = sink.size;
      int flags = 0;

      // Collects one flag bit per kind of buffered event.
      for (int i = 0; i < size; i++) {
         PlaybackEvent item = (PlaybackEvent) items[i];
         if (item instanceof PendingEvent) {
            // These getClass calls throw NullPointerException if flagWriter is null, before its
            // writer is used.
            this.flagWriter.getClass();
            flags |= 2;
         } else if (item instanceof FlagOneEvent) {
            this.flagWriter.getClass();
            flags |= 1;
         } else if (item instanceof DurationValue) {
            this.flagWriter.getClass();
            flags |= 4;
         }
      }

      this.flagWriter.writer.setFlags(flags);
      return Unit.INSTANCE;
   }
}
