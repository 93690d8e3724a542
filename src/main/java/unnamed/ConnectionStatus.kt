package unnamed

/** A connection status reported to a [StreamManager] (EventDispatchReference kinds 1 and 2). */
sealed interface ConnectionStatus
