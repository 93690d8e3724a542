package unnamed

/** Share [url] through the system share sheet titled [title]. */
data class ShareContent2(val url: String, val title: String?) : ShortsPlayerEvent
