/*
 * Makes every instance equal to every other instance and gives each the hash Integer.hashCode(1),
 * which is 1.
 */
package unnamed;

public final class SingletonKey {
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof SingletonKey) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(1);
   }
}
