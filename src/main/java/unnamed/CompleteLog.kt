/*
 * Bundles a playback trigger, an untyped snapshot and an autoplay flag.
 */
package unnamed

data class CompleteLog(val trigger: PlaybackTrigger, val snapshot: Any, val autoplay: Boolean)
