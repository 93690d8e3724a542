package unnamed

internal data class OpenUrl(
    val url: String
) : AnalyticsAction
