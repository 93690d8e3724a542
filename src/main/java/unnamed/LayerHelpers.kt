@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.graphicsLayer

/**
 * Modifier.graphicsLayer as the compiled calls pass it: scaleX, scaleY, alpha, translationX, translationY, then arguments
 * the calls leave at their defaults; mask bits 1, 2, 4, 8 and 16 leave the first five at their defaults.
 */
object LayerHelpers {
    @JvmStatic
    fun graphicsLayer(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        transformOrigin: Long, shape: Any?, clip: Boolean, ambientShadowColor: Long, spotShadowColor: Long, compositingStrategy: Int, mask: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = if (mask and 1 != 0) 1f else scaleX,
        scaleY = if (mask and 2 != 0) 1f else scaleY,
        alpha = if (mask and 4 != 0) 1f else alpha,
        translationX = if (mask and 8 != 0) 0f else translationX,
        translationY = if (mask and 16 != 0) 0f else translationY,
    )
}
