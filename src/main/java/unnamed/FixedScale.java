/*
 * A ScaleSource that ignores its bounds and configuration and always returns a scale of 1.0 on
 * both axes, packed into one long. Every FixedScale equals every other, which matches its constant
 * hash.
 */
package unnamed;

public final class FixedScale implements ScaleSource {

   @Override
   public final long computeScale(long bounds, long viewConfiguration) {
      // horizontal and vertical scale packed into one long
      long scale = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
      int scaleCompanion = ScaleFactors.companion;
      return scale;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof FixedScale) ? false : Float.compare(1.0F, 1.0F) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(1.0F);
   }

   @Override
   public final String toString() {
      return "FixedScale(value=1.0)";
   }
}
