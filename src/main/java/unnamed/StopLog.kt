/*
 * Pairs a snapshot with its playback trigger; equality compares both fields.
 */
package unnamed

data class StopLog(val snapshot: Any, val trigger: PlaybackTrigger)
