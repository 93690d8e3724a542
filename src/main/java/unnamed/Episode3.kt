package unnamed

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
