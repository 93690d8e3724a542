/*
 * A log entry pairing an untyped snapshot with its playback trigger.
 */
package unnamed

data class PlayLog(val snapshot: Any, val trigger: PlaybackTrigger)
