package unnamed

object MappedFlows {
    /** Shares [upstream] in [scope] as [started] says, restartable through [MappedFlow.retry]. */
    @JvmStatic
    fun create(
        upstream: kotlinx.coroutines.flow.Flow<*>,
        scope: kotlinx.coroutines.CoroutineScope,
        started: kotlinx.coroutines.flow.SharingStarted,
    ): MappedFlow {
        @Suppress("UNCHECKED_CAST")
        return MappedFlow(upstream as kotlinx.coroutines.flow.Flow<Any?>, scope, started)
    }
}
