// The parts that ViewUtils2's composables call: the status card's paddings, the icon label's click semantics, the
// raw (Lottie) animation player, and Guava's int array under the name the stream reader uses.
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Guava's immutable int array. */
typealias IntArrayHolder = com.google.common.primitives.ImmutableIntArray

fun IntArrayHolder(vararg values: Int): IntArrayHolder = com.google.common.primitives.ImmutableIntArray.copyOf(values)

/** The status card's spacing, side padding, handle height and close icon size, in dp. */
data class ColumnPadding(val itemSpacing: Float, val horizontalPadding: Float, val handleHeight: Float, val iconSize: Float) {
    companion object {
        /** Full screen in landscape gets more room; every other screen the compact paddings. */
        @JvmStatic fun forScreen(isFullScreen: Boolean, isLandscape: Boolean): ColumnPadding =
            if (isFullScreen && isLandscape) ColumnPadding(12f, 24f, 4f, 24f) else ColumnPadding(8f, 16f, 4f, 20f)
    }
}

/** The icon label's semantics: a click action that runs [onClick] when there is one. */
class UiLambda(private val kind: Int, private val onClick: Function0<Unit>?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val click = onClick ?: return
        receiver.onClick {
            click()
            true
        }
    }
}

/** A raw-resource Lottie animation. */
object RawAnimations {
    /** Plays [rawRes] in [modifier], [iterations] times (0 or less: forever). */
    @JvmStatic fun play(rawRes: Int, modifier: Modifier, clipSpec: Any?, iterations: Int, reverse: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeBody(1957801740, composer, changed) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
            LottieAnimation(composition, modifier, iterations = if (iterations <= 0) LottieConstants.IterateForever else iterations)
        }
}
