/*
 * A fixed scale spec of 0.67 with value semantics: every FixedScale2 equals every other, and all
 * share one hash code.
 */
package unnamed;

public final class FixedScale2 implements ScaleSpec {
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof FixedScale2) {
         // Both operands are the same constant, so any FixedScale2 compares equal and any other
         // object does not.
         result = Float.compare(0.67F, 0.67F) == 0;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(0.67F);
   }

   @Override
   public final String toString() {
      // Produces "Fixed(scale=0.67)".
      StringBuilder builder = new StringBuilder("Fixed(scale=");
      builder.append(0.67F);
      builder.append(')');
      return builder.toString();
   }
}
