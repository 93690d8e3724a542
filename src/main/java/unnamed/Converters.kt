/*
 * Exposes Compose animation's Int vector converter as a static field for Java callers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.VectorConverter

object Converters {
    @JvmField val INT = Int.VectorConverter
}
