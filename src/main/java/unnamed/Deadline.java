/*
 * Holds a System.nanoTime deadline or an infinite flag, and reports the nanoseconds left: never
 * negative, and Long.MAX_VALUE when infinite.
 */
package unnamed;

public final class Deadline {
  public long deadlineNanos;
  public boolean infinite;
  public static final Deadline EXPIRED = new Deadline(-9223372036854775807L, false);

  public Deadline(long deadlineNanos, boolean infinite) {
    this.deadlineNanos = deadlineNanos; this.infinite = infinite;
  }

  public long remainingNanos() {
    if (infinite) return Long.MAX_VALUE;
    if (this == EXPIRED) return 0L;
    return Math.max(0L, deadlineNanos - System.nanoTime());
  }

  public Deadline() {}
}
