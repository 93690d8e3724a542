/*
 * Adapts a BoundsSupplier to ButtonComposables by asking the supplier again on every getState
 * call, without caching its value.
 */
package unnamed;

public final class ComputedStateWrapper extends ButtonComposables {
   public final BoundsSupplier source;

   public ComputedStateWrapper(BoundsSupplier source) {
      this.source = source;
   }

   @Override
   public final BoundsProvider getState() {
      return this.source.get();
   }
}
