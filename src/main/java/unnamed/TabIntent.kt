/*
 * Wraps a tab index as a BookmarkAction; two intents are equal when their indexes match.
 */
package unnamed

data class TabIntent(val index: Int) : BookmarkAction
