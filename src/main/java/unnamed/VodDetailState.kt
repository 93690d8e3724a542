package unnamed

/** What the VOD detail screen shows. */
sealed class VodDetailState

/** The detail has loaded: the content and its episode list. */
data class VodDetailLoadedState(val content: VodDetailContent, val episodeSection: EpisodeSection) : VodDetailState()
