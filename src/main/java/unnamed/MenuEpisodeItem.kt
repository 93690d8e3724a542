package unnamed

/** An episode entry of the menu. */
data class MenuEpisodeItem(val episodeId: String, val programId: String)
