/*
 * Holds stats for an opened WebSocket connection and turns them into a ConnectionFailed record
 * carrying a given session error.
 */
package unnamed

data class WsOpened(val data: WsOpenedStatData) : ConnectionListener {

    fun toOpened(error: SessionError): ConnectionFailed {
        // Latency is network time now minus the start time, e.g. 5300 minus 5000 gives 300.
        val now: Long = CustomTabsUtils.getNetworkTimeMillis()

        return ConnectionFailed(ConnectionFailedStatData(
            hostUrl = data.hostUrl,
            connectionId = data.connectionId,
            isDelayedConnection = data.isDelayedConnection,
            connectionStartedAt = data.connectionStartedAt,
            accumulatedTrial = data.accumulatedTrial,
            webSocketOpenedLatency = data.webSocketOpenedLatency,
            logiReceivedLatency = now - data.connectionStartedAt,
            error = error
        ))
    }
}
