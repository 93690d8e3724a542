package trackingevent

/** A tap on a content's button (share, fan) in the older player, for the player's event bus. */
data class ContentClickEvent(
    val action: String,
    val channelCode: String?,
    val channelName: String?,
    val contentCode: String?,
    val contentName: String?,
    val movieCode: String?,
    val programCode: String?,
    val episodeCode: String?,
    val genre: String?,
)

/** Builds the click event of the share button. */
class ShareEventFactory {
    fun create(channelCode: String?, channelName: String?, contentCode: String?, contentName: String?, movieCode: String?,
               programCode: String?, episodeCode: String?, genre: String?): ContentClickEvent =
        ContentClickEvent("share", channelCode, channelName, contentCode, contentName, movieCode, programCode, episodeCode, genre)
}

/** Builds the click event of the fan button. */
class FanEventFactory {
    fun create(channelCode: String?, channelName: String?, contentCode: String?, contentName: String?, movieCode: String?,
               programCode: String?, episodeCode: String?, genre: String?): ContentClickEvent =
        ContentClickEvent("fan", channelCode, channelName, contentCode, contentName, movieCode, programCode, episodeCode, genre)
}
