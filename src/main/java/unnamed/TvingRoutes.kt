// Navigation routes (the app's TvingRoute destinations) that the event navigator opens; the
// serializers beside them build the ones with fields through their seen-mask constructors.
package unnamed

/** TvingRoute.Event: the event screen, on [moveTab] when given. */
data class OpenEventEvent(val moveTab: String = "") : NavigationEvent2 {
    constructor(seen: Int, moveTab: String?) : this(if (seen and 1 != 0 && moveTab != null) moveTab else "")
}

/** TvingRoute.AuthWebView: a legacy web page. */
data class OpenLegacyWebEvent(val url: String, val title: String = "") : NavigationEvent2 {
    constructor(seen: Int, url: String?, title: String?) : this(url.orEmpty(), if (seen and 2 != 0 && title != null) title else "")
}

/** TvingRoute.AuthWebViewWithCheck: a web page opened with the signed-in user's tokens added to [baseUrl]. */
data class AuthWebViewWithCheckEvent(val baseUrl: String, val title: String = "") : NavigationEvent2 {
    constructor(seen: Int, baseUrl: String?, title: String?) : this(baseUrl.orEmpty(), if (seen and 2 != 0 && title != null) title else "")
}

/** TvingRoute.Login: the login screen for [target], opened once the main view model has loaded its config. */
data class OpenLoginEvent(val target: String) : NavigationEvent2

/** TvingRoute.OpenWeb: a URL opened only when the white list allows it. */
data class CheckWhiteListEvent(val url: String) : NavigationEvent2 {
    constructor(seen: Int, url: String?) : this(url.orEmpty())
}

/** A purchase history page: cash ("cash") or membership (anything else). */
data class CashPurchase(val type: String) : NavigationEvent2

object OpenQnaWriteEvent : NavigationEvent2
object OpenSettingEvent : NavigationEvent2
object OpenNotificationEvent : NavigationEvent2
object OpenCustomerCenterEvent : NavigationEvent2
object OpenNoticeEvent : NavigationEvent2
object OpenUserInfoEvent : NavigationEvent2
object OpenBottomWebEvent : NavigationEvent2
object OpenBottomSheetEvent : NavigationEvent2
