package unnamed

/** What started a logged playback step: a tap, or the player by itself. */
interface PlaybackTrigger
