package unnamed

/** A link to a neighbouring episode: its media code and number, and where the link came from. */
data class EpisodeLink(val code: String, val number: Int, val source: LinkSource)
