/*
 * Filters socket callbacks by connection. Each of the three active callbacks first compares its
 * webSocketId with state.currentWebSocketId; on a mismatch it writes a developer log and returns,
 * so callbacks from an older socket never reach the executor. A matching callback is wrapped in a
 * task and submitted with submitSafely.
 */
package unnamed

/**
 * 현재 웹소켓 ID와 일치하는 콜백만 ControllerBinding의 executor로 전달하는 리스너
 */
class WebSocketEventForwarder(
    val state: ControllerBinding,
) : AnalyticsCallbacks {
    override fun trackContent(webSocketId: String?, shouldNotify: Boolean, dnsStatus: DnsStatus?, sessionError: SessionError?) {
        // The comparison uses equals, so a null id matches only when the current id is also null.
        if (state.currentWebSocketId != webSocketId) {
            AppLogger.logDevFormat(
                "onError() discarded because webSocketId is different. (current: ${state.currentWebSocketId}, triggered: $webSocketId)"
            )
            return
        }
        // A matching callback whose shouldNotify is false is dropped silently, without any log.
        if (shouldNotify) {
            state.executor.submitSafely(
                TaskRunnable(
                    state,
                    dnsStatus,
                    sessionError,
                    7
                )
            )
        }
    }

    override fun trackEvent(
        webSocketId: String?,
        payload: String
    ) {

    }

    override fun trackPlayback(webSocketId: String?, shouldNotify: Boolean, sessionError: SessionError?, code: Int) {
        if (state.currentWebSocketId != webSocketId) {
            AppLogger.logDevFormat(
                "onClosed() discarded because webSocketId is different. (current: ${state.currentWebSocketId}, triggered: $webSocketId)"
            )
            return
        }
        if (shouldNotify) {
            state.executor.submitSafely(StateCodeTask(state, code, 2))
        }
    }

    /**
     * Unlike the other two callbacks, this one has no shouldNotify flag, so every matching call
     * submits a task.
     */
    override fun trackError(webSocketId: String?, dnsStatus: DnsStatus?) {
        if (state.currentWebSocketId != webSocketId) {
            AppLogger.logDevFormat(
                "onOpened() discarded because webSocketId is different. (current: ${state.currentWebSocketId}, triggered: $webSocketId)"
            )
            return
        }
        state.executor.submitSafely(
            DispatchRunnable3(23, state, dnsStatus)
        )
    }
}
