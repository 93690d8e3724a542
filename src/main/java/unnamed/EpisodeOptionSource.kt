package unnamed

/** The episode list's selected option (its order), as the VOD player starts its list with. */
interface EpisodeOptionSource {
    val optionState: kotlinx.coroutines.flow.StateFlow<Any?>
}
