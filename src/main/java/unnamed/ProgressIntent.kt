/*
 * Declares a bookmark action that switches progress on or off.
 */
package unnamed

data class ProgressIntent(val enabled: Boolean) : BookmarkAction
