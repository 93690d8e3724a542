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

/**
 * ViewUtils2.ContentContainer's view observer: it watches [view]'s window attachment while the
 * container is composed, keeps the [target] its content hands it, and runs [onDispose] when the
 * view leaves its window or the container leaves the composition.
 */
class ViewObserver(
    @JvmField val view: android.view.View,
    @JvmField var target: Any?,
    @JvmField val onDispose: () -> Unit,
) : android.view.View.OnAttachStateChangeListener {
    fun start() {
        view.addOnAttachStateChangeListener(this)
    }

    fun stop() {
        view.removeOnAttachStateChangeListener(this)
        target = null
        onDispose()
    }

    override fun onViewAttachedToWindow(v: android.view.View) = Unit

    override fun onViewDetachedFromWindow(v: android.view.View) {
        target = null
        onDispose()
    }
}

/** The container's disposable effect: the observer watches while composed and stops on dispose. */
class ViewObserverEffect(private val observer: ViewObserver, private val kind: Int) :
    (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        observer.start()
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                observer.stop()
            }
        }
    }
}

/** The container's on-dispose action: its state holder is cleared. */
class ViewStateReset(private val kind: Int, private val state: androidx.compose.runtime.MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/** The [ViewObserver] of the nearest ContentContainer; null outside one. */
object ViewObserverLocal {
    @JvmField
    val local = androidx.compose.runtime.staticCompositionLocalOf<ViewObserver?> { null }
}

/** ContentContainer's content: [content] inside a box with [modifier]; [state] is what the observer's target was set to. */
class ContainerContent(
    private val modifier: Modifier,
    private val state: androidx.compose.runtime.MutableState<Any?>,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        androidx.compose.runtime.internal.composableLambdaInstance(-291176396, true, block).invoke(composer, changed)
    }
}

/** The settings builder ViewUtils2.configureBuilder fills: the ordered values [g] and the flag [b]. */
class OrderedValuesBuilder {
    @JvmField
    var g: List<Int> = emptyList()

    @JvmField
    var b: Boolean = false
}
