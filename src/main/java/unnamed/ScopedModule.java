/*
 * Module that holds a core component and a lazy holder wrapping a new ComponentFactory; self
 * always refers to this same instance.
 */
package unnamed;

public final class ScopedModule implements ModuleEntry, ModuleBinding, ModuleMarker {
   public final ScopedModule self = this;
   public final CoreComponent module;
   public final ExtendedMarker lazyHolder;

   public ScopedModule(CoreComponent module) {
      this.module = module;
      this.lazyHolder = LazyProviders.lazy(new ComponentFactory());
   }
}
