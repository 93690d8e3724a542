/*
 * Supplies the current time as a long count of nanoseconds.
 */
package unnamed;

public interface TimestampSource {
  long currentTimeNanos();
}
