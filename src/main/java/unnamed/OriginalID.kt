package unnamed

val ShortsContent.originalID: String get() = mediaInfo.mediaCode
