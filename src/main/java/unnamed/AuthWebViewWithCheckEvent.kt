package unnamed

/** TvingRoute.AuthWebViewWithCheck: a web page opened with the signed-in user's tokens added to [baseUrl]. */
data class AuthWebViewWithCheckEvent(val baseUrl: String, val title: String = "") : NavigationEvent2 {
    constructor(seen: Int, baseUrl: String?, title: String?) : this(baseUrl.orEmpty(), if (seen and 2 != 0 && title != null) title else "")
}
