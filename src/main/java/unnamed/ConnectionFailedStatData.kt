/*
 * Immutable record of one failed connection attempt, holding the host, the ids, timing and
 * latencies, the retry count and the SessionError.
 */
package unnamed

data class ConnectionFailedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long?,
    val errorDetail: SessionError,
) {
    /**
     * The hand-written toString labels errorDetail as e, and logiReceivedLatency prints as null
     * when absent.
     */
    override fun toString(): String =
        "ConnectionFailedStatData(hostUrl=$hostUrl, connectionId=$connectionId, " +
            "isDelayedConnection=$isDelayedConnection, connectionStartedAt=$connectionStartedAt, " +
            "accumulatedTrial=$accumulatedTrial, webSocketOpenedLatency=$webSocketOpenedLatency, " +
            "logiReceivedLatency=$logiReceivedLatency, e=$errorDetail)"
}
