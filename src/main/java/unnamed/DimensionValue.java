/*
 * Wraps a single float in an immutable holder with no units or validation.
 */
package unnamed;

public final class DimensionValue {
   public final float value;

   public DimensionValue(float value) {
      this.value = value;
   }
}
