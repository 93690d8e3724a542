/*
 * A mutable holder that groups a value, an entry list and a RecomposeScopeImpl.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotHolder {

   public Object value;
   public ArrayList entries;
   public androidx.compose.runtime.RecomposeScopeImpl scopeUpdate;
}
