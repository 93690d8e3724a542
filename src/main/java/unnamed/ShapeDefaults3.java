/*
 * Holds a single shared corner shape default, set to CornerShapeToken.CornerFull when the class
 * loads.
 */
package unnamed;

public abstract class ShapeDefaults3 {
   public static final CornerShapeToken DefaultCorner;

   static {
      DefaultCorner = CornerShapeToken.CornerFull;
   }
}
