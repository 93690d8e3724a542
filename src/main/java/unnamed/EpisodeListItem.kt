package unnamed

/** One row of a program's episode list: the episode, its program and channel, and the image shown for it. */
data class EpisodeListItem(
    val watchInfo: String?,
    val gradeCode: String?,
    val episode: Episode3?,
    val program: ProgramInfo?,
    val channel: Channel?,
    /** The episode image, else the program's, else the channel's; relative paths carry the image host. */
    val movieImg: String,
)
