/*
 * A bookmark action that carries one time value as a Long.
 */
package unnamed

data class SpeedIntent(val time: Long) : BookmarkAction
