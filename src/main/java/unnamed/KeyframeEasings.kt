package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing of the stepped 90-degree turns (MultiCaseMapper kind 8): Compose's standard easing. */
object RotationEasing {
    @JvmField
    val easing: Easing = FastOutSlowInEasing
}

/** The easing of each swing of the pulse (MultiCaseMapper kind 16): Compose's standard easing. */
object PulseEasing {
    @JvmField
    val easing: Easing = FastOutSlowInEasing
}
