/*
 * BookmarkAction wrapping one ContentItem3; instances are equal when their events are equal.
 */
package unnamed

internal data class HandleTabEvent(val event: ContentItem3) : BookmarkAction
