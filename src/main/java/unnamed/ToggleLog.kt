/*
 * Groups a PlaybackTrigger, an untyped snapshot and an enabled flag, compared by value.
 */
package unnamed

data class ToggleLog(val trigger: PlaybackTrigger, val snapshot: Any, val enabled: Boolean)
