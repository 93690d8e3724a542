package unnamed

/**
 * How a band page's more link (MoreBands.url) is opened: in the app's web view (code "001") or in
 * the browser (code "003").
 */
enum class MoreType(val code: String) {
    WEBVIEW("001"),
    WEB("003"),
}
