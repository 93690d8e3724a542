/*
 * Immutable wrapper around one int value, fixed at construction.
 */
package unnamed;

public final class CounterValue {
   public final int value;

   public CounterValue(int value) {
      this.value = value;
   }
}
