/*
 * A route event built directly or from a serializer's seen mask.
 */
package unnamed

/** TvingRoute.AuthWebView: a legacy web page. */
data class OpenLegacyWebEvent(val url: String, val title: String = "") : NavigationEvent2 {
    /**
     * A null url becomes "", and title is kept only when bit 2 is set; seen 1 gives "".
     */
    constructor(seen: Int, url: String?, title: String?) : this(url.orEmpty(), if (seen and 2 != 0 && title != null) title else "")
}
