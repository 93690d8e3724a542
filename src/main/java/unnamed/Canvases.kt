@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's Canvas: a spacer that draws with the compiled draw lambda (it takes the DrawScope). */
@Suppress("UNCHECKED_CAST")
object Canvases {
    @JvmStatic
    fun canvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) =
        SpacerKt.spacer(composer, modifier.drawBehind { (onDraw as (DrawScope) -> Any?).invoke(this) })
}
