/*
 * A shared LongCombiner whose combine returns its first argument and ignores the second.
 */
package unnamed;

public final class IdentityDelta implements LongCombiner {
   public static final IdentityDelta IDENTITY = new IdentityDelta();

   @Override
   public final long combine(long a, long b) {
      return a;
   }
}
