/*
 * ScopeWrapper that exposes its stored target as the delegate and implements clone by returning
 * copy().
 */
package unnamed;

public final class ScopeDelegate extends ScopeWrapper {

   @Override
   public final ScopeTarget getDelegate() {
      return this.delegate;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public ScopeDelegate(ScopeTarget target) {
      super(target);
   }
}
