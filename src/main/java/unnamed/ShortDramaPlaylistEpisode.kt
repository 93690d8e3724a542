package unnamed

/** One episode of the pager: its page index, codes and the media that the player prepares. */
data class ShortDramaPlaylistEpisode(
    val index: Int,
    val episodeCode: String?,
    val deliveryMediaCode: String?,
    val mediaInfo: Media?,
) {
    data class Media(val mediaCode: String?, val program: Program?)

    data class Program(val code: String?)
}
