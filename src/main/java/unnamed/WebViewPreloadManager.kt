package unnamed

/** Preloaded web views by url, dropped with the main screen. */
class WebViewPreloadManager { val preloadedWebViews = LinkedHashMap<String, WebViewModelHolder>() }
