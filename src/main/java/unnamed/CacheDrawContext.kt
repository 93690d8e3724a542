package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Packs two floats into a long as raw bits: [x] in the high 32 bits, [y] in the low 32 bits. */
private fun packFloats(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** A drawWithCache pass (Compose's [CacheDrawScope]) as the compiled glow code reads it: density, the packed size and onDrawBehind. */
class CacheDrawContext(@JvmField val scope: CacheDrawScope) {
    @JvmField
    val drawScope = PackedSizeSource { packFloats(scope.size.width, scope.size.height) }

    fun density(): Float = scope.density

    fun onDrawBehind(block: (DrawScope) -> Unit): DrawResult = scope.onDrawBehind { block(this) }
}
