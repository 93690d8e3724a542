/*
 * Returns the shared PurchaseSerializer instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
public final class PurchaseCompanion2 {
   public final KSerializer serializer() {
      return PurchaseSerializer.INSTANCE;
   }
}
