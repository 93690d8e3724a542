package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Composables that the merged restart lambdas ComposableLambda7 (case 2) and RecomposeLambda call, in the
// compiled form (explicit composer and changed flags).

object ProgressContainers {
    /**
     * ComposableLambda7 case 2: a progress bar of [info]'s position over its duration (empty while the
     * duration is unknown), laid out with [modifier]; drawn only while [visible].
     */
    @JvmStatic
    fun scrollContainer(visible: Boolean, info: ProgressInfo, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(-1733104171, composer, changed) {
            if (visible) {
                LinearProgressIndicator(
                    progress = { if (info.duration > 0f) (info.position / info.duration).coerceIn(0f, 1f) else 0f },
                    modifier = modifier,
                )
            }
        }
}
