/*
 * Makes a BookmarkAction from a LiveItemState by passing it to ItemBookmarkAction.
 */
package unnamed

fun BookmarkAction(state: LiveItemState): BookmarkAction = ItemBookmarkAction(state)
