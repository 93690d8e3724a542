package unnamed

/** The analytics content of a media: its code and type, and the program and channel of its content info. */
object EventContentMapper {
    @JvmStatic
    fun toEventContent(mediaInfo: MediaInfo): EventContent = EventContent(
        mediaType = ViewUtils2.mapContentType(mediaInfo.mediaCode),
        channelName = mediaInfo.contentInfo?.channelName,
        programCode = mediaInfo.contentInfo?.programCode,
        mediaCode = mediaInfo.mediaCode,
    )
}
