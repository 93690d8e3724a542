package unnamed

/** The codes an ad request carries for the main content and the picture-in-picture content. */
data class AdOptions(
    val channelCode: String? = null,
    val programCode: String? = null,
    val episodeCode: String? = null,
    val pipChannelCode: String? = null,
    val pipProgramCode: String? = null,
    val pipEpisodeCode: String? = null,
    val movieCode: String? = null,
    val clipCode: String? = null,
    val clipType: String? = null,
)
