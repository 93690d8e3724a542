package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same fragment whatever kind is; kind has no effect on the result.
 */
public final class ValueProvider implements Function0 {
   public final int kind;
   public final PlayerDetailFragment value;

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            return value;
         }
         case 1: {
            return value;
         }
         case 2: {
            return value;
         }
         default: {
            return value;
         }
      }
   }

   public ValueProvider(PlayerDetailFragment value, int kind) {
      this.kind = kind;
      this.value = value;
   }
}
