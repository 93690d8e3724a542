/*
 * Carries the player's state, of any type, as a bookmark action.
 */
package unnamed

data class PlayerStateIntent(val playerState: Any?) : BookmarkAction
