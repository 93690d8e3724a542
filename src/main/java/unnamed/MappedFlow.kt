package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * LiveMenuViewModel's menu source (MappedFlows.create): the upstream shared in [scope] as [started]
 * says, replaying its last value to late collectors, with that value kept in [state] (`state.a`,
 * null until the first emission) and a [retry] that runs the upstream again from the start.
 * Shared, restartable and readable at once is what no single served operator gives.
 */
class MappedFlow internal constructor(
    upstream: kotlinx.coroutines.flow.Flow<Any?>,
    scope: kotlinx.coroutines.CoroutineScope,
    started: kotlinx.coroutines.flow.SharingStarted,
) : kotlinx.coroutines.flow.Flow<Any?> {
    /** The last value the upstream emitted. */
    @JvmField val state = MappedFlowState()

    private val restarts = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(
        1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST,
    ).also { it.tryEmit(Unit) }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val shared: kotlinx.coroutines.flow.SharedFlow<Any?> =
        restarts.flatMapLatest { upstream }
            .onEach { state.a.value = it }
            .shareIn(scope, started, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        shared.collect(collector)
    }

    /** Runs the upstream again; the shared value stays until the new run emits. */
    fun retry() {
        restarts.tryEmit(Unit)
    }
}
