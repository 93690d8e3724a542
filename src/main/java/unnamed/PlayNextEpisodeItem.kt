package unnamed

import androidx.compose.runtime.getValue
import java.io.Serializable

/** Whether the next episode plays on its own, as chosen in the short-drama settings. */
data class PlayNextEpisodeItem(val enabled: Boolean) : Serializable
