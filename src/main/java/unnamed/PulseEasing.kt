package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing of each swing of the pulse (MultiCaseMapper kind 16): Compose's standard easing. */
object PulseEasing {
    @JvmField
    val easing: Easing = FastOutSlowInEasing
}
