@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** A horizontal and vertical scale. */
data class ScaleFactors(val scaleX: Float, val scaleY: Float)
