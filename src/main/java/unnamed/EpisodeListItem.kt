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

/** An episode of the list; broadcastDateTime is the broadcast date as the server sends it (yyyyMMdd). */
data class Episode3(
    val episodeCode: String?,
    val contentTitle: String?,
    val displayTitle: String?,
    val contentSubTitle: String?,
    val broadcastDateTime: Int?,
    val contentPlayTime: Int?,
    val frequency: Int?,
    val pipCliptype: String?,
    /** "Y" when the episode is free. */
    val freeYn: String?,
)

/** The program an episode belongs to. */
data class ProgramInfo(
    val programCode: String?,
    val programName: String?,
    val productionYear: Int?,
    val category1Name: String?,
)
