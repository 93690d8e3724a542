/*
 * Mutable holder for three ints; the no-argument constructor sets all of them to zero.
 */
package unnamed;

public final class IntTriple {
   public int x;
   public int y;
   public int z;

   public IntTriple(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public IntTriple() {
      this(0, 0, 0);
   }
}
