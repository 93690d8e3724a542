/*
 * Wraps one long as a value object whose equality, hash and text form all come from that number;
 * for example, value 7 prints as OptionId(value=7).
 */
package unnamed;

public final class OptionId {
    public final long value;

    public OptionId(long value) {
        this.value = value;
    }

  /**
   * Compares the raw longs without creating instances and gives the same answer as equals on two
   * OptionIds holding those values.
   */
  public static final boolean areEqual (long first, long second) {
      return first == second;
  }

  public static String formatValue (long value) {
      return "OptionId(value=" + value + ")";
  }

  @Override
  public final boolean equals (Object object) {
      if (object instanceof OptionId) {
          return this.value == ((OptionId)object).value;
      }
      return false;
  }

  @Override
  public final int hashCode () {
      return Long.hashCode(this.value);
  }

  @Override
  public final String toString () {
      return OptionId.formatValue(this.value);
  }
}
