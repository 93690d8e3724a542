package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing of the stepped 90-degree turns (MultiCaseMapper kind 8): Compose's standard easing. */
object RotationEasing {
    @JvmField
    val easing: Easing = FastOutSlowInEasing
}
