package unnamed

/**
 * Decides for the ad and partner pages (banner_AD, smr, myTown) whether a URL leaves the web view:
 * any URL outside the app's own service hosts opens outside the app.
 */
class ExternalUrlHandler(private val matcher: DeepLinkMatcher) {
    fun handle(url: String): Boolean {
        val uri = android.net.Uri.parse(url)
        return !matcher.isAllowedHost(uri.scheme, uri.host)
    }
}

/** The web navigator's rule for URLs that leave the web view, over its deep-link host matcher. */
val WebNavigator.urlHandler: ExternalUrlHandler get() = ExternalUrlHandler(navigationHost)
