/*
 * A bookmarks-changed app event listing the affected channel codes.
 */
package unnamed

data class BookmarkRemovedEvent(override val codes: List<String>) : BookmarksChangedEvent
