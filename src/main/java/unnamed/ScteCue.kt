package unnamed

/**
 * The SCTE-35 ad cue the player last read from the stream's metadata: [duration] is the ad
 * break's length in milliseconds, null when the cue gives none.
 */
data class ScteCue(@JvmField val duration: Long?)
