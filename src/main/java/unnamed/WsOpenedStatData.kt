/*
 * Groups WebSocket open statistics: host, connection ID, delay flag, timings, trial count and
 * optional DNS status.
 */
package unnamed

data class WsOpenedStatData(
    val hostUrl: String,
    val connectionId: String,
    val isDelayedConnection: Boolean,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val dnsLookUpResult: DnsStatus?
)
