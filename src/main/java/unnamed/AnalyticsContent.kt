package unnamed

/** The content an analytics event is about: its kind, its code and the address it plays from. */
data class AnalyticsContent(
    val type: String,
    val contentCode: String,
    val playUrl: String? = null,
)
