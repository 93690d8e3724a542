package unnamed

/** An entry of the live detail screen's channel list that shows one content card. */
data class ContentCardItem(val content: LiveCardContent)

/** What a live detail card shows, by the kind of content it opens; [data] is the card's own fields. */
sealed class LiveCardContent {
    abstract val data: LiveCardData
}

data class ChannelContent(override val data: LiveCardData) : LiveCardContent()

data class VodContent(override val data: LiveCardData) : LiveCardContent()

data class MovieContent(override val data: LiveCardData) : LiveCardContent()

data class ClipContent(override val data: LiveCardData) : LiveCardContent()

data class ProgramContent(override val data: LiveCardData) : LiveCardContent()

data class ScheduleContent(override val data: LiveCardData) : LiveCardContent()

/** A card's content code, the channel it belongs to, and whether the viewer bookmarked it. */
data class LiveCardData(
    val code: String,
    val channelCode: String?,
    val isBookmarked: Boolean,
)

/** How an ad link of the live detail screen was reached: seen, or tapped. */
enum class AdEventType { IMPRESSION, CLICK }
