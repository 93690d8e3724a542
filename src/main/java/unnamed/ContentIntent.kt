/*
 * Bookmark action that carries a live content action.
 */
package unnamed

data class ContentIntent(val action: LiveContentAction) : BookmarkAction
