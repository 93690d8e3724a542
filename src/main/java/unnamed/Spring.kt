package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring

/** Compose's spring with its default mask: bit 1 leaves the damping ratio at its default. */
fun CommonHelpers.Companion.spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): AnimationSpec<Float> =
    androidx.compose.animation.core.spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        stiffness,
        visibilityThreshold
    )
