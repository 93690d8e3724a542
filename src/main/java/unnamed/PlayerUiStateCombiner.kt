package unnamed

import kotlin.coroutines.Continuation

/**
 * Combines the episode list, the selected episode id and the service type into the player's state:
 * the selected episode (kind 4), or null while none is selected.
 */
class PlayerUiStateCombiner(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (List<ShortDramaEpisodeItem>, Int, Defaults) -> ShortDramaEpisodeItem? {
    override suspend fun invoke(episodes: List<ShortDramaEpisodeItem>, selectedId: Int, serviceType: Defaults): ShortDramaEpisodeItem? =
        episodes.firstOrNull { it.id == selectedId }
}
