/*
 * Statistics for one connection as a data class with value equality and copy; only dnsLookUpResult
 * may be null.
 */
package unnamed

data class ConnectedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long,
    val dnsLookUpResult: DnsStatus?,
)
