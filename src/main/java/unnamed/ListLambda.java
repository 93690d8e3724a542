/*
 * Restart lambda that calls ColorSwatches again on the given composer with the captured state,
 * items and changed flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
   public final int kind;
   public final SessionBase state;
   public final ArrayList items;
   public final int changed;

   @Override
   public final Object invoke(Object p1Handler, Object p2Int) {
      Composer p1 = (Composer) p1Handler;
      ((Integer)p2Int).getClass();
      switch (kind) {
         case 0: {
            // The cast above only checks that the second argument is an Integer; its value is not
            // used. changed | 1 sets the lowest bit before merging, so 4 becomes 5. Both branches
            // are identical, so kind does not change the call.
            ColorSwatchesKt.ColorSwatches(state, items, p1, ComposeUtils2.mergeChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         default: {
            ColorSwatchesKt.ColorSwatches(state, items, p1, ComposeUtils2.mergeChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
      }
   }

   public ListLambda(SessionBase state, ArrayList items, int changed, int kind) {
      this.kind = kind;
      this.state = state;
      this.items = items;
      this.changed = changed;
   }
}
