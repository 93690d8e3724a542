package unnamed

// The values SwitchingProvider hands the detail screens' view models (cases 3, 14, 38, 40, 42, 67), each
// typed by what its receivers declare.

/**
 * The signed-in user's stored login values (CoreComponent.userStateReader, SwitchingProvider case 38),
 * as the player and web view models' event tracker: their events go to the older screens' analytics.
 */
class UserStateReader(@JvmField val loginInfo: LoginInfoReader) : EventTracker {
    override fun trackEvent(category: String?, action: String?, label: String?, value: String?, extra: String?) {
        // The analytics hit carries category, action and label; value and extra are appended to the label.
        val fullLabel = listOfNotNull(label, value?.takeIf { it.isNotEmpty() }, extra?.takeIf { it.isNotEmpty() }).joinToString("_")
        net.cj.cjhv.gs.tving.analytics.EventTracker.sendEvent(category.orEmpty(), action.orEmpty(), fullLabel)
    }

    /** As the sports page's session store (SportsWebViewModel, SwitchingProvider case 67): the headers a web page is loaded with. */
    fun buildWebHeaders(): HashMap<String, String> = webSessionHeaders(loginInfo.preferences)

    /** The web view settings of a session page, as SessionStore.applySettings (the user agent stays the web view's default). */
    fun applySettings(webSettings: android.webkit.WebSettings) {
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * As SessionStore.normalizeAppUrl: the app's own web host would be moved to the configured web
     * authority; the app configures none (blank, as SessionStore's), so the URL passes unchanged.
     */
    fun normalizeAppUrl(url: String): String {
        val authority = ""
        if (authority.isBlank() || url.isBlank()) return url
        val uri = runCatching { android.net.Uri.parse(url) }.getOrNull() ?: return url
        return uri.buildUpon().authority(authority).build().toString()
    }
}
