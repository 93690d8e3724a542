/*
 * A bookmark action that carries a single visible-or-hidden flag.
 */
package unnamed

data class VisibilityIntent(val visible: Boolean) : BookmarkAction
