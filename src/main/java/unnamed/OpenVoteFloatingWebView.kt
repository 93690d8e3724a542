/*
 * Action that opens a floating vote web view at url.
 */
package unnamed

data class OpenVoteFloatingWebView(
    val url: String,
) : Marker4
