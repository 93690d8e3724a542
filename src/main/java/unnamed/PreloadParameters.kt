package unnamed

/** The buffer durations of a load control, in milliseconds. */
data class BufferDurationParameters(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
)

/** The adaptive track selection's bandwidth share and the video size and bitrate caps. */
data class TrackSelectionOptions(
    val bandwidthFraction: Float,
    val maxVideoWidth: Int,
    val maxVideoHeight: Int,
    val maxVideoBitrate: Int,
)
