package unnamed

/** The buffer durations of a load control, in milliseconds. */
data class BufferDurationParameters(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
)
