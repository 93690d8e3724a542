package unnamed

// What a page asked of the app through UniversalWebToAppInterface.
data object CloseWebViewEvent : WebJsEvent
