/*
 * Event to toggle the bookmark of a code; isMoreView defaults to true.
 */
package unnamed

data class ToggleBookmark(
    val code: String,
    val title: String,
    val isBookmark: Boolean,
    val isMoreView: Boolean = true,
) : AuthGateEvent
