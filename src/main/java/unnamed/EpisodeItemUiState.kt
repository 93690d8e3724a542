/*
 * Immutable row state for one episode, whose data-class equality, hashing and copy cover all ten
 * constructor fields; item returns the same instance.
 */
package unnamed

data class EpisodeItemUiState(
    val mediaCode: String,
    val title: String,
    val synopsis: String,
    val broadcastDate: String,
    val durationMinutes: Int,
    val thumbnailUrl: String,
    val isCurrentPlaying: Boolean,
    val isFreeLabel: Boolean,
    val isAdult: Boolean,
    val shouldLoadMore: Boolean,
) {
    /** The episode an item callback hands on. */
    val item: EpisodeItemUiState get() = this
}
