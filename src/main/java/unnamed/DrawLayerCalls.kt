// Compose's graphics-layer recording inside drawWithCache (CacheDrawScope.record is mangled for Java).
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer

object DrawLayerCalls {
    /**
     * Obtains a graphics layer of [scope], records [block] (which draws the content) into it at the
     * scope's size, and draws that layer on each draw.
     */
    @JvmStatic fun recordContentLayer(scope: CacheDrawScope, block: Function1<ContentDrawScope, Any?>): DrawResult {
        val layer = scope.obtainGraphicsLayer()
        with(scope) { layer.record { block.invoke(this) } }
        return scope.onDrawWithContent { drawLayer(layer) }
    }
}
