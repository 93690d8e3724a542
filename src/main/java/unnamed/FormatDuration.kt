package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlin.time.Duration

/** A run time as the player screens write it (seconds under a minute, else rounded minutes): CommonHelpers.formatDuration. */
@Composable
fun formatDuration(duration: Duration): String = CommonHelpers.formatDuration(duration, currentComposer)
