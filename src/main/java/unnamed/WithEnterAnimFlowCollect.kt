package unnamed

/**
 * Loads the sports page in each web view the screen gets: the page's serve key (the "key" query
 * parameter of its url) becomes a url through [resolve].
 */
suspend fun withEnterAnimFlowCollect(webViewModel: WebViewModel, resolve: (String) -> String) {
    val serveKey = android.net.Uri.parse(webViewModel.url).getQueryParameter("key").orEmpty()
    webViewModel.pageState.collect { bundle ->
        bundle?.webView?.loadUrl(resolve(serveKey))
    }
}
