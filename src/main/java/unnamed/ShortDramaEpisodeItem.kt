package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.player.core.domain.player.PlayerError

/**
 * One episode of the short-drama player's list: its id and code, title, what it plays, the access
 * info it came with and the error that blocks it, if any.
 */
data class ShortDramaEpisodeItem(
    val id: Int,
    val code: String?,
    val title: String?,
    val content: Content,
    val accessInfo: AuthGate?,
    val error: PlayerError?,
) {
    data class Content(
        val id: String?,
        val ratingInfo: RatingInfo?,
        val tracks: List<Track>?,
        val channel: Channel?,
    )

    data class Track(val id: String, val isDefault: Boolean)

    data class Channel(val name: String?)
}
