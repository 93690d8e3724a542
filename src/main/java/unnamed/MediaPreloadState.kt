package unnamed

/** A preload entry's status, its progress (0 to 1), the error that stopped it and the prepared duration (-1: not reported). */
data class MediaPreloadState(
    val status: MediaPreloadStatus,
    val progress: Float,
    val error: Throwable?,
    val preparedDurationMs: Long,
)
