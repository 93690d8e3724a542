/*
 * Connected state that wraps ConnectedStatData; when the connection is established it runs the
 * interface's default handling first, then builds a WebSocketConnectionStat from the data and
 * passes it to the runner's recordStat.
 */
package unnamed

internal data class Connected(
    val data: ConnectedStatData,
): ConnectionState {

    override fun onConnectionEstablished(
        apiCallRunner: ApiCallRunner,
    ) {
        super.onConnectionEstablished(apiCallRunner)
        val connectionStartedAt = data.connectionStartedAt
        val dnsLookUpResult = data.dnsLookUpResult
        val stat = when {
            // A stat exists only when both the start time and the open latency are positive; a
            // zero or negative value in either leaves stat null, so nothing is recorded.
            connectionStartedAt > 0 && data.webSocketOpenedLatency > 0 -> WebSocketConnectionStat(
                connectionId = data.connectionId,
                hostUrl = data.hostUrl,
                websocketOpenedSuccessfully = true,
                websocketOpenedLatency = data.webSocketOpenedLatency,
                retryCount = data.accumulatedTrial,
                logiStreamOpenedLatency = data.logiReceivedLatency,
                errCode = if (dnsLookUpResult == DnsStatus.SUCCEEDED_WITH_FALLBACK_DNS) {
                    // A fallback DNS lookup is reported through an error code and message even
                    // though the socket opened successfully.
                    800210
                } else null,
                errMessage = if (dnsLookUpResult == DnsStatus.SUCCEEDED_WITH_FALLBACK_DNS) {
                    "WebSocket connection succeeded with fallback DNS"
                } else null,
                isDelayedConnection = data.isDelayedConnection
            )
            else -> null
        }
        stat?.let(apiCallRunner::recordStat)
    }
}
