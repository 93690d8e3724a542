/*
 * Carries a link URL and a title as one Marker4 value.
 */
package unnamed

data class NavigateToEventWebView(val linkUrl: String, val title: String) : Marker4
