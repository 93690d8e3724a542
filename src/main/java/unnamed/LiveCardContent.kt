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
