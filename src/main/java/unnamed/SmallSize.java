/*
 * Singleton ComposeScreen value shown as "Small"; equality holds for any SmallSize instance, and
 * hashCode returns a fixed constant consistent with that.
 */
package unnamed;

public final class SmallSize extends ComposeScreen {
   public static final SmallSize INSTANCE = new SmallSize();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SmallSize) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 871278005;
   }

   @Override
   public final String toString() {
      return "Small";
   }
}
