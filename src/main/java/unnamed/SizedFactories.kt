/*
 * Supplies a default step animation: a tween lasting the given milliseconds.
 */
package unnamed

import androidx.compose.animation.core.tween

object SizedFactories {
    @JvmField
    val standard = SizedFactory { durationMillis -> tween(durationMillis) }
}
