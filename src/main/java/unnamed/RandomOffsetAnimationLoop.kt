package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlin.random.Random

/**
 * Endlessly animates [animatable] to random fractional offsets, kept 0.08 away from each edge,
 * each move lasting 2000 to 3000 ms.
 *
 * @param enabled Whether to execute the animation loop.
 * @param animatable The offset to be animated.
 */
suspend fun randomOffsetAnimationLoop(
    enabled: Boolean,
    animatable: Animatable<Offset, AnimationVector2D>,
) {
    if (!enabled) return
    val padding = 0.08f
    while (true) {
        // Values below 0.08 or above 0.92 are clamped to the edge, so the edges are picked more
        // often than inner values.
        val offsetX = Random.nextFloat().coerceIn(padding, 1.0f - padding)
        val offsetY = Random.nextFloat().coerceIn(padding, 1.0f - padding)
        // target
        val to = Offset(offsetX, offsetY)

        // nextInt excludes its upper bound, so each move lasts 2000 to 2999 ms.
        animatable.animateTo(to, tween(Random.nextInt(2000, 3000), easing = LinearEasing))
    }
}
