package unnamed

/** Whether the item links to its original content to play. */
val ShortsContent.isPlay: Boolean get() = !contentLinkUrl.isNullOrEmpty()
