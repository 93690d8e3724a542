package unnamed

/** A stream's time-shift window: its length in minutes, the current offset in seconds, and the HDR flags read with it. */
data class VideoFormat(val lengthMinutes: Int, val currentSeconds: Int, val isHdrFormat: Boolean, val isHdr: Boolean)
