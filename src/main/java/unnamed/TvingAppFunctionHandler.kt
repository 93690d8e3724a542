/*
 * Maps app-function ids to in-app navigation. getSupportedFunctionIds advertises a fixed id set,
 * and unsafeInvoke switches on the id. Each branch casts the execution context to
 * DelegatingHandler, builds a fresh DeepLinkNavigator from its inner context and reads and checks
 * any string parameters. It then opens a tab, a path, or a built or parsed URI. Nothing is kept
 * between calls except the immutable id set, and whatever the chosen navigator call returns
 * becomes the call's result.
 */
package unnamed

import android.net.Uri
import java.util.Locale

class MediaAppFunctionHandler : AppFunctionHandler {
    /**
     * Every id here has a matching branch in unsafeInvoke. An id added here without a branch falls
     * to the else and throws, and a branch whose id is missing here is never advertised.
     */
    private val functionIds = setOf(
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#logout",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAccountSettings",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAnimation",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAppPreferences",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAuthWeb",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openCashHistory",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openCustomerCenter",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDownloads",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDrama",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEntertainment",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEvent",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEventWinners",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openExternalUrl",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaq",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaqCategory",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFloatingWebView",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openGenre",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openHome",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openLive",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openLogin",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openManageSubscriptions",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMovie",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMyPage",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNews",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotice",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotificationSettings",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openOneToOneInquiry",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openProfileSelection",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openPushPreferences",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSearch",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortDramaSpecial",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsContent",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsDetail",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsHome",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSports",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSportsWebView",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketCancellationReversal",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketHistory",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketPurchase",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTvingRoute",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openUserInfoModification",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWatchHistory",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWeb",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWebViewDetail",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playLiveChannel",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playMovieContent",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playVodContent",
        "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#verifyOtpAccount",
    )
    /**
     * Returns the same set instance on each call, so callers see exactly the ids listed above.
     */
    override fun getSupportedFunctionIds(): Set<String> = functionIds
    /**
     * Parameters arrive untyped, and each branch casts the values it needs to String, so a missing
     * key or a non-string value throws from the cast before validateParameter or requireValidUrl
     * is reached. Unknown ids throw ValidationException with code 0, while the route checks below
     * use code 1.
     */
    override suspend fun unsafeInvoke(
        context: AppFunctionExecutionContext,
        functionId: String,
        parameters: Map<String, Any?>,
    ): Any =
        when (functionId) {
            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openCustomerCenter" -> {
                // The context must be a DelegatingHandler and the factory's product a
                // DeepLinkNavigator, or the cast throws ClassCastException. Every branch creates a
                // new navigator this way, so no navigator state carries over between calls.
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openUri(navigator.buildUri("customerCenter"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotificationSettings" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openUri(navigator.buildUri("notificationsetting"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketPurchase" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // openPath takes path segments directly instead of a pre-built URI; the
                // two-segment my/setting calls below use the same form.
                navigator.openPath("inappPurchase")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAccountSettings" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Same my prefix as openUserInfoModification; only the second segment differs.
                navigator.openPath("my", "setting")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openUserInfoModification" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openPath("my", "modify")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketCancellationReversal" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Shares host and myProductList segment with openCashHistory; only the type query
                // value tells the two apart.
                val pathSegments = listOf("myProductList")
                navigator.openUri(navigator.createUri("com.ralromex.home", mapOf("type" to "cancellationReversal"), pathSegments))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openHome" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Builds the bare home route with no segments or query; the myProductList branches
                // reuse the same host string through createUri.
                navigator.openUri(navigator.buildUri("com.ralromex.home"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openLive" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("LIVE")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNews" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("NEWS")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openPushPreferences" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Same preference route as openAppPreferences, narrowed by an extra push segment
                // passed as the second argument.
                navigator.openUri(navigator.buildUri("preference", listOf("push")))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsHome" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("SHORTS")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEventWinners" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // The event route plus page=winners; without the query it is the same route
                // openEvent builds.
                navigator.openUri(navigator.buildUri("event", queryParameters = mapOf("page" to "winners")))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playLiveChannel" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // The caller supplies the id under code, but it is validated and sent under cd,
                // the query key the play route is given.
                val contentId = parameters["code"] as String
                // Checked before the URI is built; if validation throws, no navigation happens.
                navigator.validateParameter(contentId, "cd")
                // type is ch here and mv in playMovieContent, while playVodContent sends no type
                // at all; cd carries the id in all three.
                navigator.openUri(navigator.buildUri("play", queryParameters = mapOf("type" to "ch", "cd" to contentId)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaqCategory" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // The category string goes through unchanged as a faq query value after
                // validation; for example category "payment" yields the faq route with
                // category=payment.
                val category = parameters["category"] as String
                navigator.validateParameter(category, "category")
                navigator.openUri(navigator.buildUri("faq", queryParameters = mapOf("category" to category)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWebViewDetail" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // requireValidUrl's return value, not the raw parameter, is what gets embedded, so
                // any normalisation it applies carries through.
                val url = navigator.requireValidUrl(parameters["url"] as String)
                navigator.openUri(navigator.buildUri("webviewdetail", queryParameters = mapOf("url" to url)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playVodContent" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // No type query here: the play route receives cd alone.
                val cd = parameters["code"] as String
                navigator.validateParameter(cd, "cd")
                navigator.openUri(navigator.buildUri("play", queryParameters = mapOf("cd" to cd)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#verifyOtpAccount" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // The one-time code travels as a query value on the otpverify route, so it is
                // validated first and otherwise forwarded as received.
                val accountPin = parameters["otp"] as String
                navigator.validateParameter(accountPin, "otp")
                navigator.openUri(navigator.buildUri("otpverify", queryParameters = mapOf("otp" to accountPin)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openProfileSelection" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Profile route with a selection segment, built the same way as the
                // push-preferences route.
                navigator.openUri(navigator.buildUri("profile", listOf("selection")))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortDramaSpecial" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // A parameterless route; nothing is read from parameters.
                navigator.openUri(navigator.buildUri("shortdramaspecial"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAuthWeb" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Both values are cast before either is checked, so a missing title fails even
                // when the URL is fine.
                val authUrl = parameters["url"] as String
                val authTitle = parameters["title"] as String
                // The URL is checked before the title, so when both are bad the URL error is the
                // one raised.
                val checkedUrl = navigator.requireValidUrl(authUrl)
                navigator.validateParameter(authTitle, "title")
                // The title goes in as received; only the URL is replaced by requireValidUrl's
                // result.
                navigator.openUri(navigator.buildUri("authWeb", queryParameters = mapOf("url" to checkedUrl, "title" to authTitle)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDrama" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("DRAMA")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEvent" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Same event route as openEventWinners without the page query.
                navigator.openUri(navigator.buildUri("event"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openGenre" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Unlike the other id-taking branches, the genre code becomes a third path segment
                // after more and genre instead of a query value.
                val code = parameters["code"] as String
                navigator.validateParameter(code, "code")
                navigator.openPath("more", "genre", code)
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openLogin" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Builds the same my_page route as openMyPage; the two ids differ only by name.
                navigator.openUri(navigator.buildUri("my_page"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMovie" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("MOVIE")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openCashHistory" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                val pathSegments = listOf("myProductList")
                // Here type is cash; openTicketHistory reaches the same myProductList segment
                // through openPath with no type at all.
                navigator.openUri(navigator.createUri("com.ralromex.home", mapOf("type" to "cash"), pathSegments))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWatchHistory" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Two extra segments, history then watched, follow the my route in that order.
                navigator.openUri(navigator.buildUri("my", listOf("history", "watched")))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsContent" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                val code = parameters["code"] as String
                navigator.validateParameter(code, "code")
                // Shorts content and shorts detail take the same code parameter and differ only in
                // route name, shorts versus shortsdetail.
                navigator.openUri(navigator.buildUri("shorts", queryParameters = mapOf("code" to code)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTicketHistory" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openPath("myProductList")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFaq" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Bare faq route; openFaqCategory adds the category query to the same route.
                navigator.openUri(navigator.buildUri("faq"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openWeb" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // The web, webviewdetail, openUrl and floatingWebView branches share one pattern:
                // check url, then pass the checked value as the url query of a different route
                // name.
                val url = navigator.requireValidUrl(parameters["url"] as String)
                navigator.openUri(navigator.buildUri("web", queryParameters = mapOf("url" to url)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openEntertainment" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("ENTERTAINMENT")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openOneToOneInquiry" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openPath("qnas")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openExternalUrl" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // External URLs go through the same requireValidUrl gate as the in-app web views;
                // only the route name differs.
                val url = navigator.requireValidUrl(parameters["url"] as String)
                navigator.openUri(navigator.buildUri("openUrl", queryParameters = mapOf("url" to url)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#logout" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // A plain path open; no parameters are read and nothing is asked of the user here.
                navigator.openPath("logout")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAnimation" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("ANIMATION")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#playMovieContent" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                val code = parameters["code"] as String
                // Movie ids are validated under cd, matching the query key, although they arrive
                // under code.
                navigator.validateParameter(code, "cd")
                navigator.openUri(navigator.buildUri("play", queryParameters = mapOf("type" to "mv", "cd" to code)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openDownloads" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openPath("download")
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openFloatingWebView" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                val url = navigator.requireValidUrl(parameters["url"] as String)
                // The URL check is identical to openWeb; only the route name floatingWebView
                // differs.
                navigator.openUri(navigator.buildUri("floatingWebView", queryParameters = mapOf("url" to url)))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openManageSubscriptions" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openUri(navigator.buildUri("showManageSubscriptions"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openAppPreferences" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openUri(navigator.buildUri("preference"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openMyPage" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openUri(navigator.buildUri("my_page"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openNotice" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                navigator.openUri(navigator.buildUri("notice"))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSearch" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("SEARCH")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSports" ->
                (RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator).openTab("SPORTS")

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openSportsWebView" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Uses the generic webview route rather than webviewdetail, adding a fixed
                // provisioning=SPORTS query after the checked url.
                val url = navigator.requireValidUrl(parameters["url"] as String)
                navigator.openUri(navigator.buildUri("webview", queryParameters = mapOf("url" to url, "provisioning" to "SPORTS")))
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openTvingRoute" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                // Takes a complete URI from the caller instead of building one, so it is gated by
                // the checks below rather than by buildUri.
                val rawUri = parameters["uri"] as String
                // Blank strings, whitespace-only ones included, are rejected before parsing.
                if (rawUri.isBlank()) {
                    throw ValidationException("uri must not be blank.", 1)
                }
                // runCatching turns any exception from parsing into null, so every parse failure
                // surfaces as the same ValidationException.
                val uri = runCatching { Uri.parse(rawUri) }.getOrNull()
                    ?: throw ValidationException("uri is invalid.", 1)
                // Lower-cased with Locale.ROOT so HTTPS or Http match and the result does not
                // depend on the device locale; a URI with no scheme gives null and is rejected.
                val scheme = uri.scheme?.lowercase(Locale.ROOT)
                // The app's own scheme is always accepted; web links only for allowed hosts.
                val supported = scheme == "tvingapp" ||
                    ((scheme == "https" || scheme == "http") && uri.host.let { host ->
                        navigator.hostValidator.isAllowedHost(scheme, host) ||
                            host.equals("vistaplay.onelink.example", ignoreCase = true)
                    })
                // For example, an https URI whose host hostValidator refuses and that is not the
                // fixed link host fails here, as does any ftp or scheme-less URI. A null host
                // never equals the fixed link host, so it passes only if isAllowedHost accepts it.
                if (!supported) {
                    throw ValidationException("uri is not a supported Vistaplay route.", 1)
                }
                // The parsed Uri object is passed to openUri as it is, so its path and query are
                // not rebuilt.
                navigator.openUri(uri)
            }

            "net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions#openShortsDetail" -> {
                val navigator = RouteHandlerFactory((context as DelegatingHandler).context).create() as DeepLinkNavigator
                val code = parameters["code"] as String
                // Validated under code, the same key it is read from and sent as.
                navigator.validateParameter(code, "code")
                navigator.openUri(navigator.buildUri("shortsdetail", queryParameters = mapOf("code" to code)))
            }

            else -> throw ValidationException("Unable to find $functionId", 0)
        }
}
