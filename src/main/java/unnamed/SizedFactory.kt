package unnamed

import androidx.compose.animation.core.AnimationSpec

/** Builds the animation of one auto-advance step from its duration in milliseconds. */
fun interface SizedFactory {
    fun create(durationMillis: Int): AnimationSpec<Float>
}
