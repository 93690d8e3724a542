/*
 * A bookmark action carrying an untyped action value, possibly null.
 */
package unnamed

data class AuthGateIntent(val action: Any?) : BookmarkAction
