/*
 * Exposes the Source passed to the SourceHolder constructor and implements clone by returning
 * copy().
 */
package unnamed;

public final class DelegatingCloneable extends SourceHolder implements SourceProvider {
   @Override
   public final Source getSource() {
      return this.source;
   }

   public final Object clone() {
      return this.copy();
   }

   public DelegatingCloneable(Source source) {
      super(source);
   }
}
