/*
 * Pairs a snapshot of any type with a playback trigger.
 */
package unnamed

data class PauseLog(val snapshot: Any, val trigger: PlaybackTrigger)
