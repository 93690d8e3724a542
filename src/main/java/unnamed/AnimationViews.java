package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.compose.LottieAnimationKt;
import kotlin.jvm.functions.Function0;

/**
 * Draws a Lottie composition at the progress that the given function reads, through the served
 * LottieAnimation composable. The three unused slots stand where the compiled calls pass their
 * defaulted options; the default mask tells the served function to use its own values.
 */
public final class AnimationViews {
   private AnimationViews() {
   }

   public static void animation(LottieComposition composition, Function0 progress, Modifier modifier, Object unusedA, Object unusedB,
         boolean unusedC, Composer composer, int changed, int changed1, int defaults) {
      LottieAnimationKt.LottieAnimation(composition, (Function0<Float>) progress, modifier, false, false, false, false, RenderMode.AUTOMATIC,
            false, null, Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), true, false, null, AsyncUpdates.AUTOMATIC, false,
            composer, changed, changed1, defaults);
   }
}
