package unnamed;

import androidx.compose.runtime.Composer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimatableKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCancellationBehavior;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

/**
 * The compiled composables' calls into lottie-compose: the remembered composition of a raw
 * resource, its play-progress state and a remembered animatable. Each passes the caller's
 * composer and default mask straight to the served function.
 */
public final class AnimationStates {
   // rememberLottieComposition's imageAssetsFolder..onRetry (parameters 1-5) left at their defaults.
   private static final int COMPOSITION_DEFAULTS = 0x3e;

   private AnimationStates() {
   }

   public static LottieCompositionResult rememberComposition(LottieCompositionSpec spec, Composer composer, int changed) {
      return RememberLottieCompositionKt.rememberLottieComposition(spec, null, null, null, null, null, composer, changed, COMPOSITION_DEFAULTS);
   }

   public static LottieAnimationState animate(LottieComposition composition, boolean isPlaying, Composer composer, int defaults) {
      return AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(composition, isPlaying, true, false, null, 1.0f, 1,
            LottieCancellationBehavior.Immediately, false, false, composer, 0, defaults);
   }

   public static LottieAnimatable remember(Composer composer) {
      return LottieAnimatableKt.rememberLottieAnimatable(composer, 0);
   }
}
