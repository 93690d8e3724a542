package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Runs a float animation (springs [config] back to 0). */
class AnimationRunner(val config: AnimationState<Float, AnimationVector1D>)
