package unnamed

/** The media info of a shorts item was tapped. */
data class MediaInfoClick(val mediaInfo: MediaInfo2) : ShortsPlayerEvent
