/*
 * A TimedValue subclass that carries one long timestamp, fixed at construction.
 */
package unnamed;

public final class TimestampedValue extends TimedValue {
   public final long timestampMillis;

   public TimestampedValue(long timestampMillis) {
      this.timestampMillis = timestampMillis;
   }
}
