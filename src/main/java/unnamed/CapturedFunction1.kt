/*
 * Routes one Function1 call to one of several unrelated bodies chosen by kind, each casting
 * captured and the argument to the types that body expects. Most bodies act for their side effect
 * and return Unit, but kind 0 returns the captured button and kind 16 returns a Boolean. The two
 * drawing bodies read Compose state on each call, so their output follows the latest slider or
 * offset values.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentContainerView

import com.ralromex.player.googlecast.TvingMediaRouteButton

/**
 * One function object shared by several unrelated callbacks; [kind] selects which body runs
 * and [captured] holds the value that body closes over.
 */
class CapturedFunction1(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Reverses the packing used below: the high 32 bits hold the float bits of x and the low 32
     * bits hold the float bits of y.
     */
    private fun unpackOffset(packed: Long) = androidx.compose.ui.geometry.Offset(
        java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Context
                // The argument is only cast to Context, and the captured button itself is the
                // result.
                captured as TvingMediaRouteButton
            }
            1 -> {
                val fragment = captured as PlayerFragment
                val reaction = p1 as ContentReaction
                // Reports the reaction as coming from the end screen, passing the mapped media
                // info, or null when no media info is set.
                fragment.controllerViewModel.onReaction(reaction, ContentDetailPage.END_SCREEN, fragment.mediaInfo?.let(EventContentMapper::toEventContent))
                Unit
            }
            3 -> {
                val controller = captured as StateController
                p1 as Throwable?
                controller.stateFlow.updateState(null, ControllerLoadState.IDLE)
                Unit
            }
            9 -> {
                (captured as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(p1)
                Unit
            }
            11 -> {
                (captured as ActionDispatcher).dispatch(p1 as ActionSource)
                Unit
            }
            15 -> {
                val holder = captured as PermissionRequestHolder
                val grantedPermissions = p1 as PermissionSet
                holder.grantedPermissions = grantedPermissions
                Unit
            }
            // When no filter is set, every value passes.
            16 -> (captured as FilteringSource).filter?.test(p1) ?: true
            17 -> {
                (captured as KClassAnnotations2).accept(p1)
                Unit
            }
            18 -> {
                val invoker = captured as TaggedInvoker
                p1 as TdsDialogResult
                invoker.invoke()
                Unit
            }
            19 -> {
                (captured as StateCollection).remove(p1)
                Unit
            }
            // Kind 22, like kinds 20, 25, 26 and 27 below, has no body here and throws
            // IllegalStateException when invoked.
            22 -> error("CapturedFunction1 case $kind is a library lambda: see CapturedFunction1LibraryCopy.kt")
            23 -> {
                val sliderHolder: SliderHolder = captured as SliderHolder
                val drawState = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                val innerSlider = sliderHolder.sizeState
                val outerSlider = sliderHolder.offsetState
                // Fades as the offset goes negative: a size of 200 and an offset of -100 give -0.5
                // + 1 = 0.5 alpha, and an offset of -200 or lower gives 0. A size of 0 or less
                // keeps alpha at 1.
                drawState.alpha = if (innerSlider.intValue > 0) (outerSlider.floatValue / innerSlider.intValue + 1.0f).coerceIn(0.0f, 1.0f) else 1.0f
                // Moves the layer by half the offset in the opposite direction, so an offset of
                // -100 gives a translationY of 50.
                drawState.translationY = -outerSlider.floatValue * 0.5f
                Unit
            }
            20, 25, 26, 27 -> error("CapturedFunction1 case $kind is a library lambda: see CapturedFunction1LibraryCopy.kt")
            else -> {
                // Any kind not matched above, including unlisted numbers, draws this gradient, so
                // captured must be a GradientSpec for those kinds.
                val spec = captured as GradientSpec
                val params = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val containerHeight: Float = (spec.offsetProvider.invoke() as Number).toFloat()
                val colors = spec.colors
                // Each point packs its x bits in the high and its y bits in the low 32 bits.
                val start = (java.lang.Float.floatToRawIntBits(containerHeight - 500.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
                // With a height of 1000, the gradient runs from (500, 0) to (1000, 270).
                val end = (java.lang.Float.floatToRawIntBits(containerHeight).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(270.0f).toLong() and 0xffffffffL)
                // drawRect with only a brush covers the whole draw area.
                params.drawRect(androidx.compose.ui.graphics.Brush.linearGradient(colors, unpackOffset(start), unpackOffset(end)))
                Unit
            }
        }
    }
}
