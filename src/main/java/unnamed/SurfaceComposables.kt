/*
 * Wraps Material's Surface and a chip's filled box as restartable composable lambdas that take the
 * composer and changed flags directly. Both go through surfaceRestart, which turns a content block
 * into a keyed composable lambda and invokes it at once.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Builds the keyed, tracked lambda and runs it at once in the given composer with the caller's
 * changed bits.
 */
private fun surfaceRestart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

object SurfaceComposables {
    /** A material Surface of [shape] with [contentColor] and [border] around [content]. */
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, contentColor: Color, border: BorderStroke?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        surfaceRestart(-1101528001, composer, changed) {
            Surface(modifier, shape = shape, contentColor = contentColor, border = border) {
                // The content runs inside the surface, so it picks up the surface's content
                // colour.
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
}

/** The chip's inside: its style's padding, filled with the primary colour when highlighted. */
class ChipContent(val style: ChipStyle, val large: Boolean, val highlighted: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = surfaceRestart(-1101528002, composer, changed) {
        // A highlighted chip fills with the theme's primary colour; any other chip stays
        // transparent, so only the padding shows.
        val fill = if (highlighted) MaterialTheme.colorScheme.primary else Color.Transparent
        Box(Modifier.background(fill).padding(style.padding))
    }
}
