package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

// Where the movie detail view model reads and writes its data.

/** What the play-info request answers for a movie. */
data class MoviePlayInfo(
    val authGate: AuthGate?,
    val isPlayable: Boolean,
    val autoPlay: Boolean,
    val blockMessage: String?,
    val resultCode: String?,
    val resultMessage: String?,
    val isPurchaseRequired: Boolean,
    val reaction: ContentReaction?,
) {
    fun toReaction(): ContentReaction? = reaction
}
