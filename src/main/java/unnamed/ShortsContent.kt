/*
 * Immutable model of one shorts item: display texts and links, media info, channel and genre
 * classification, label, seek-bar status, optional like state and optional player error.
 */
package unnamed

data class ShortsContent(
    val parentCodes: List<String>,
    val uiType: ShortsUiType,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val imageUrl: String?,
    val imageType: String?,
    val isFan: Boolean?,
    val button: ShortsButton?,
    val shareLinkUrl: String?,
    val contentLinkUrl: String?,
    val mediaInfo: MediaInfo2,
    val channelCode: String,
    val duration: Long,
    val parentGenre: String,
    val genre: String,
    val category: String,
    val filter: ShortsContentFilter?,
    val label: ShortsLabel,
    val event: List<EventInfo>?,
    val thumbnailImageUrl: String,
    val group: ShortsChainGroup,
    val seekBarStatus: ShortsSeekBarStatus,
    val like: ShortsLike?,
    val error: com.ralromex.player.core.domain.player.PlayerError?
) {
    /** The item's timed events, which the player fires as playback passes them. */
    val triggers: List<EventInfo>? get() = event

    companion object {
        /**
         * Returns a copy that differs only in like. Because it is an extension declared in the
         * companion, code outside the class needs the companion in scope to call it.
         */
        fun ShortsContent.withLike(like: ShortsLike?): ShortsContent {
            return copy(
                like = like
            )
        }
    }
}
