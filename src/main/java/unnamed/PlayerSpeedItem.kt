package unnamed

import androidx.compose.runtime.getValue
import java.io.Serializable

/** A playback speed chosen in the short-drama settings. */
data class PlayerSpeedItem(val speed: Float) : Serializable

fun BasePlayerController.onPlayerSpeedSelected(item: PlayerSpeedItem) =
    (this as TvingExoPlayer).applyPlaybackSettings(resumePosition, autoPlay, item.speed)
