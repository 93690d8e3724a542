package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * The catch handler of the dark-pattern popup sources (SuspendLambdaDispatch 23): a failure of the
 * source is passed on as a failed Result, so the popup handler (UiEventHandler 15, which acts on
 * successes only) sees it and the merged flow keeps running. Kind 1 guards the popup source, kind
 * 0 the observed agreement source.
 */
class DataStoreEmitter(
    @JvmField val arity: Int,
    @JvmField val kind: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        collector.emit(Result.failure<Any?>(cause))
    }
}

/**
 * The view-model-scope job of the shorts chain pager (ViewPagerScrollCallback): kind 3 when a drag
 * starts (refreshing on), 4 when the pager is idle again (refreshing off); the kinds are those of
 * [collectSuspend].
 */
class CollectSuspendLambda(
    private val viewModel: ChannelListViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        collectSuspend(kind, viewModel)
    }
}

/** The fan program streams a channel list follows: programs registered (invites) and removed (forwards). */
object ChannelListInvitesUseCase {
    val invites: kotlinx.coroutines.flow.SharedFlow<List<String>> get() = FanCollectors.registerCollector
    val forwards: kotlinx.coroutines.flow.SharedFlow<List<String>> get() = FanCollectors.deleteCollector
}

/** Applies a fan program change to the channel selection: kind 0 selects the codes, kind 1 clears them. */
class ChannelListCollector(
    private val viewModel: ChannelListViewModel,
    private val kind: Int,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        ChannelListViewModel.applyFilter(viewModel, value, kind == 0)
    }
}

/** The event a channel list's [ChannelListViewModel.initialState] sends when it starts over. */
object InitialStateEvent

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

/** What a [MappedFlow] last saw: [a] holds the upstream's latest value. */
class MappedFlowState {
    @JvmField val a: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(null)
}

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
