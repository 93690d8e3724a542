/*
 * Watches a packed offset and dispatches Unit to the dismiss callback whenever the float in the
 * offset's low 32 bits is non-zero. It always returns 0, whatever the mode or offsets.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.Unit;

public final class VelocityConsumer implements EmptyDataSource {
   public final DismissCallback callback;

   public VelocityConsumer(DismissCallback callback) {
      Orientation orientation = Orientation.Vertical;
      this.callback = callback;
   }

   @Override
   public final long defaultLongRange(int mode, long offset, long otherOffset) {
      Orientation orientation = Orientation.Vertical;
      Orientation vertical = Orientation.Vertical;
      // The low 32 bits of the packed offset hold the vertical component
      if (Float.intBitsToFloat((int)(offset & 4294967295L)) != 0.0F) {
         this.callback.dispatch(Unit.INSTANCE);
      }

      return 0L;
   }
}
