/*
 * Zero-argument supplier whose result depends on kind. Kind 27 reads the value of a composition
 * result, kind 28 reads the progress of an animation state, and every other kind returns the
 * stored fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
   public final int kind;
   public final PlayerDetailFragment value;
   public final Object captured;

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
         case 27:
            // The reaction animation's composition, once loaded.
            return ((com.airbnb.lottie.compose.LottieCompositionResult) captured).getValue();
         case 28:
            // Kinds 27 and 28 need the Object constructor. With the fragment constructor, captured
            // is null and these cases throw NullPointerException. An Object-built provider of any
            // other kind returns null.
            return ((ReactionAnimationState) captured).getAnimatable().getProgress();
         default: {
            return value;
         }
      }
   }

   public ValueProvider(PlayerDetailFragment value, int kind) {
      this.kind = kind;
      this.value = value;
      this.captured = null;
   }

   public ValueProvider(Object captured, int kind) {
      this.kind = kind;
      this.value = null;
      this.captured = captured;
   }
}
