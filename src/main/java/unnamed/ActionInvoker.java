/*
 * Defers a seek: invoke() wraps the stored position in a new SeekPosition, passes it to
 * controller.seek, then returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
public final int variant;
public final PlaybackController controller;
public final long position;

public ActionInvoker(PlaybackController controller, long position, int variant) {
   this.variant = variant;
   this.controller = controller;
   this.position = position;
}

@Override
public final Object invoke() {
   // The 0 case and every other variant run the same seek, so variant does not change the outcome.
   switch (this.variant) {
      case 0: {
         SeekPosition seekPosition = new SeekPosition(this.position);
         this.controller.seek(seekPosition);
         return Unit.INSTANCE;
      }
      default: {
         SeekPosition seekPosition = new SeekPosition(this.position);
         this.controller.seek(seekPosition);
         return Unit.INSTANCE;
      }
   }
}
}
