package unnamed

/** The playing media as the logs name it. */
fun MediaInfo.toLogContent(): LogContent = LogContent(contentCode = mediaCode, contentTitle = contentTitle)
