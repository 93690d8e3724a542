package unnamed

/** The buffer and ttv settings of a channel, as the player reads them. */
data class BufferAndTtvInfo(
    val buffer: BufferInfo,
    val ttv: TtvInfo,
)
