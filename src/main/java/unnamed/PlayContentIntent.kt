/*
 * A bookmark action carrying optional, untyped parameters, where null is allowed.
 */
package unnamed

data class PlayContentIntent(val params: Any?) : BookmarkAction
