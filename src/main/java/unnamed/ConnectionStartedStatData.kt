package unnamed

/**
 * 연결 시작 통계 Event Data
 */
data class ConnectionStartedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int
)
