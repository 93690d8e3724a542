package unnamed

/** What the web screen's WebView clients report to the screen. */
sealed interface WebAction {
    /** From the WebViewClient: a page started loading, became visible, or failed. */
    sealed interface WebClientAction : WebAction

    /** From the WebChromeClient: the page's JavaScript dialogs. */
    sealed interface WebChromeClientAction : WebAction
}

/** A main-frame page started loading. */
data object PageStartedEvent : WebAction.WebClientAction

/** The loaded page became visible, with no main-frame error. */
data object PageCommitVisibleEvent : WebAction.WebClientAction

/** The main frame failed to load (network, HTTP or SSL error). */
data object WebErrorEvent : WebAction.WebClientAction
