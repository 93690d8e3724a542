package unnamed

/** Where the player's content menu was opened: an episode's page ([EpisodeSource]) or the player ([DefaultSource]). */
interface PlayerMenuSource {
    data class EpisodeSource(val id: String) : PlayerMenuSource
    object DefaultSource : PlayerMenuSource
}
