// What CommonHelpers (AnimationUtils2.kt) builds (session 24): its singleton holders and the chip button's parts.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** CommonHelpers' preset action by kind (29). */
class PresetAction(val kind: Int)

/** CommonHelpers' remembered composable singletons: nothing in the tree draws them; they draw nothing and skip when unchanged. */
class ComposableContentBlock(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}

class IndexedContentBlock(val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}

/** A horizontal and vertical scale. */
data class ScaleFactors(val scaleX: Float, val scaleY: Float)

/** A position marker. */
data class IndexedMarker(val index: Int)

/** What the chips of a screen act on: a click runs [onChipClick]. */
class LocalController(val onChipClick: () -> Unit)

object ControllerLocal {
    /** No screen provides a controller: a chip click then does nothing. */
    @JvmField
    val CURRENT = staticCompositionLocalOf { LocalController {} }
}

/** The chip's click (kind 1): the controller's chip action. */
class ControllerClickAction(val controller: LocalController, val kind: Int) : () -> Unit {
    override fun invoke() = controller.onChipClick()
}

/** The content colour for the packed [color]: the current content colour (a theme's on-colour is itself a content colour). */
fun SharedUtils.contentColorFor(color: Long, composer: Composer): Color = composer.consume(LocalContentColor)

private fun surfaceRestart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

object SurfaceComposables {
    /** A material Surface of [shape] with [contentColor] and [border] around [content]. */
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, contentColor: Color, border: BorderStroke?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        surfaceRestart(-1101528001, composer, changed) {
            Surface(modifier, shape = shape, contentColor = contentColor, border = border) {
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
}

/** The chip's inside: its style's padding, filled with the primary colour when highlighted. */
class ChipContent(val style: ChipStyle, val large: Boolean, val highlighted: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = surfaceRestart(-1101528002, composer, changed) {
        val fill = if (highlighted) MaterialTheme.colorScheme.primary else Color.Transparent
        Box(Modifier.background(fill).padding(style.padding))
    }
}
