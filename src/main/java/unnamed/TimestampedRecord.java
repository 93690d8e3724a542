/*
 * Passes start, end, name and cache to SequencedEvent and adds no state or behavior.
 */
package unnamed;

public final class TimestampedRecord extends SequencedEvent {

   public TimestampedRecord(long start, long end, String name, SessionCache cache) {
      super(start, end, name, cache);
   }
}
