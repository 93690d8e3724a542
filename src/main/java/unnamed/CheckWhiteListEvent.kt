package unnamed

/** TvingRoute.OpenWeb: a URL opened only when the white list allows it. */
data class CheckWhiteListEvent(val url: String) : NavigationEvent2 {
    constructor(seen: Int, url: String?) : this(url.orEmpty())
}
