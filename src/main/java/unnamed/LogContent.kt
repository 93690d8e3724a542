package unnamed

/** The content fields an analytics log line carries; each is left out when null. */
data class LogContent(
    val contentType: String? = null,
    val contentCode: String? = null,
    val contentTitle: String? = null,
    val movieCode: String? = null,
    val category: String? = null,
    val genre: String? = null,
)
