/*
 * Plays a Lottie animation from a raw resource. It loads the composition by resource id and loops
 * it a set number of times, or forever.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** A raw-resource Lottie animation. */
object RawAnimations {
    /** Plays [rawRes] in [modifier], [iterations] times (0 or less: forever). */
    @JvmStatic fun play(rawRes: Int, modifier: Modifier, clipSpec: Any?, iterations: Int, reverse: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeBody(1957801740, composer, changed) {
            // The composition loads asynchronously and is null until it is ready; LottieAnimation
            // draws nothing in the meantime.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
            // For example, iterations 3 plays three times, while 0 or -1 both become
            // IterateForever.
            LottieAnimation(composition, modifier, iterations = if (iterations <= 0) LottieConstants.IterateForever else iterations)
        }
}
