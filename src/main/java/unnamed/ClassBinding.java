/*
 * Pairs a Class with the BindingProvider for it; both are fixed at construction.
 */
package unnamed;

public final class ClassBinding {
   public final Class type;
   public final BindingProvider provider;

   public ClassBinding(Class type, BindingProvider provider) {
      this.type = type;
      this.provider = provider;
   }
}
