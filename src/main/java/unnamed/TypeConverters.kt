@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.VectorConverter

/** Compose's two-way converters of animated values. */
object TypeConverters {
    @JvmField val floatConverter = Float.VectorConverter
}
