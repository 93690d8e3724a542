package unnamed

/**
 * Pairs a session id with the flow it belongs to; equality compares both.
 */
data class ModalSession(
    val id: ModalSessionId,
    val flowId: ModalFlowId,
)
