/*
 * Exposes DEFAULT_SIZE as 200; the static block also calls InsetValues, whose result is not kept.
 */
package unnamed;

public abstract class SizeDefaults {
   public static final float DEFAULT_SIZE;

   static {
      InsetValuesKt.InsetValues(16.0F, 8.0F, 16.0F, 8.0F);
      DEFAULT_SIZE = 200.0F;
   }
}
