/*
 * Runs one of four view-model load flows, picked by caseId, each time a flow hands it a collector
 * and an input. invoke builds a fresh instance for that call, copying caseId and the view model,
 * and starts invokeSuspend at label 0. Cases 0, 2 and the default first move the view model's
 * state to a loading value, call a load method, wrap its value in a new ResultHolder and emit it;
 * case 1 instead hands a band-fetch flow to ActionLookup.emitAll. label records where a suspended
 * call resumes: 1 after the load or emitAll, 2 after the emit.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import com.ralromex.logger.TvingLog

/**
 * Suspend lambda shared by several view models: turns each incoming value into a loaded result and emits it.
 */
class ResultFlowCollector : SuspendLambdaBase, TriFunction {
    /**
     * Resume point: 0 on the first run, 1 after the load or emitAll suspended, 2 after the emit
     * suspended; any other value fails with an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Collector passed to invoke; cleared before each suspension, with the load paths keeping it
     * in captured until the emit.
     */
    @JvmField
    var collector: FlowCollector<Any?>? = null

    /**
     * Second invoke argument: the query string in case 0 and a PageRequest in the default case;
     * cases 1 and 2 never read it.
     */
    @JvmField
    var input: Any? = null

    /**
     * 0 uses LiveMenuViewModel, 1 MoreBandsViewModel, 2 SearchViewModel, and any other value
     * NotificationListViewModel. A mismatched view model fails the cast.
     */
    @JvmField
    val caseId: Int

    @JvmField
    val viewModel: BaseViewModel

    // holds the api client in case 1 and the suspended collector in the other cases
    @JvmField
    var captured: Any? = null

    /**
     * Case 1 constructor, the only one that puts the api client used to build the band request
     * into captured.
     */
    constructor(continuation: CoroutineContinuation?, apiClient: ApiClient, viewModel: MoreBandsViewModel) : super(3, continuation) {
        this.caseId = 1
        this.captured = apiClient
        this.viewModel = viewModel
    }

    /**
     * Builds a new instance per call, so separate collections never share label or fields; p1 is
     * the collector, p2 the input and p3 the continuation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val flowCollector = p1 as FlowCollector<Any?>?
        val continuation = p3 as CoroutineContinuation?
        when (caseId) {
            0 -> {
                val lambda = ResultFlowCollector(0, continuation, viewModel as LiveMenuViewModel)
                lambda.collector = flowCollector
                lambda.input = p2
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = ResultFlowCollector(continuation, captured as ApiClient, viewModel as MoreBandsViewModel)
                lambda.collector = flowCollector
                lambda.input = p2
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = ResultFlowCollector(2, continuation, viewModel as SearchViewModel)
                lambda.collector = flowCollector
                lambda.input = p2
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = ResultFlowCollector(3, continuation, viewModel as NotificationListViewModel)
                lambda.collector = flowCollector
                lambda.input = p2
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Dispatches on caseId, then on label; returns COROUTINE_SUSPENDED whenever a called suspend
     * function does, and Unit once the value is emitted or case 1 has finished.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val liveMenuViewModel = viewModel as LiveMenuViewModel
                val state = liveMenuViewModel.uiState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        // Rethrows if the frame was started or resumed with a failure result.
                        ResultChecks.throwOnFailure(result)
                        flowCollector = this.collector
                        val query = this.input as String
                        // Consumes the auto-selection flag: its value goes to this load and it is
                        // reset to false, so later loads pass false unless it is set again.
                        val autoSelected = liveMenuViewModel.isAutoSelected
                        liveMenuViewModel.isAutoSelected = false
                        // Compare-and-set retry: if another writer changed uiState between the
                        // read and compareAndSet, the copy is rebuilt from the newer value, so
                        // only loadState, error and items are overwritten.
                        while (true) {
                            val current = state.value
                            val next = (current as LiveMenuState).copy(
                                loadState = LiveMenuLoading,
                                error = null,
                                items = EmptyEntries
                            )
                            if (state.compareAndSet(current, next)) {
                                break
                            }
                        }
                        val dataSource = liveMenuViewModel.dataSource
                        // Read after the loop, from the state just written or any newer one.
                        val menu = (state.value as LiveMenuState).selectedTopMenu.menu
                        // The collector moves into captured and label becomes 1 before the load,
                        // so a resumed frame still finds the collector although collector and
                        // input are cleared.
                        this.collector = null
                        this.input = null
                        this.captured = flowCollector
                        this.label = 1
                        loaded = dataSource.load(query, menu, autoSelected, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the load suspended: the collector comes back from captured and
                    // the load's value is unwrapped from its ResultHolder.
                    1 -> {
                        flowCollector = this.captured as FlowCollector<Any?>?
                        ResultChecks.throwOnFailure(result)
                        loaded = (result as ResultHolder<*>).value
                    }
                    // Resumed after the emit suspended; nothing is left to do.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both the direct and the resumed path arrive here with loaded unwrapped, so the
                // emitted value is always a fresh ResultHolder around it.
                val boxed = ResultHolder(loaded)
                this.collector = null
                this.input = null
                this.captured = null
                // Fields are cleared and label set to 2 before emitting, so a resume after a
                // suspended emit returns Unit at once and the frame holds no collector reference
                // meanwhile.
                this.label = 2
                ActionLookup.ensureActive(flowCollector)
                // The !! throws if invoke was given a null collector.
                var emitted = flowCollector!!.emit(boxed, this)
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                // The two checks reduce to one rule: COROUTINE_SUSPENDED is returned only when
                // emit suspended, otherwise Unit.
                if (emitted !== suspendedMarker) {
                    emitted = Unit
                }
                if ((if (emitted !== suspendedMarker) Unit else emitted) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                val bandsViewModel = viewModel as MoreBandsViewModel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flowCollector = this.collector
                        val apiClient = this.captured as ApiClient
                        val url = bandsViewModel.url
                        val channelState = DataChannelState.from(bandsViewModel)
                        val bandState = bandsViewModel.bandState
                        // An empty url ends this collection after a debug log, emitting nothing.
                        if (url.length <= 0) {
                            TvingLog.d("url is empty")
                            return Unit
                        }
                        // The request carries the api client, url, band state and channel state;
                        // the wrapped flow is then handed to emitAll with the collector.
                        val request = BandFetchLambda(apiClient, url, bandState, channelState, null, 3)
                        val flow = FlowOps.wrap(LambdaFlow(request, 8))
                        this.collector = null
                        this.input = null
                        this.label = 1
                        // label is set to 1 first, so if emitAll suspends the resume only checks
                        // for failure and returns Unit.
                        if (ActionLookup.emitAll(flowCollector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                val searchViewModel = viewModel as SearchViewModel
                val state = searchViewModel.loadMoreState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = this.collector
                        // A LoadMoreComplete state is kept as it is; any other state is swapped
                        // for LoadMoreLoading by a retrying compare-and-set. loadMore runs in both
                        // cases.
                        if (state.value !is LoadMoreComplete) {
                            while (true) {
                                val current = state.value
                                if (state.compareAndSet(current, LoadMoreLoading)) {
                                    break
                                }
                            }
                        }
                        val repository = searchViewModel.repository
                        this.collector = null
                        this.input = null
                        this.captured = flowCollector
                        this.label = 1
                        loaded = repository.loadMore(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        flowCollector = this.captured as FlowCollector<Any?>?
                        ResultChecks.throwOnFailure(result)
                        loaded = (result as ResultHolder<*>).value
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val boxed = ResultHolder(loaded)
                this.collector = null
                this.input = null
                this.captured = null
                this.label = 2
                ActionLookup.ensureActive(flowCollector)
                var emitted = flowCollector!!.emit(boxed, this)
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                if (emitted !== suspendedMarker) {
                    emitted = Unit
                }
                if ((if (emitted !== suspendedMarker) Unit else emitted) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val stateViewModel = viewModel as NotificationListViewModel
                val uiAction = stateViewModel.uiAction
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>?
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        flowCollector = this.collector
                        // input must be a PageRequest here, or the cast fails.
                        val request = this.input as PageRequest
                        // Same rule as the search case: a NotificationsComplete action stays, any
                        // other becomes NotificationsLoading.
                        if (uiAction.value !is NotificationsComplete) {
                            while (true) {
                                val current = uiAction.value
                                if (uiAction.compareAndSet(current, NotificationsLoading)) {
                                    break
                                }
                            }
                        }
                        val repository = stateViewModel.repository
                        val page = request.page
                        this.collector = null
                        this.input = null
                        this.captured = flowCollector
                        this.label = 1
                        // Requests the page number taken from the PageRequest, passing 20 as the
                        // fixed second argument.
                        loaded = repository.fetchPage(page, 20, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        flowCollector = this.captured as FlowCollector<Any?>?
                        ResultChecks.throwOnFailure(result)
                        loaded = (result as ResultHolder<*>).value
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val boxed = ResultHolder(loaded)
                this.collector = null
                this.input = null
                this.captured = null
                this.label = 2
                ActionLookup.ensureActive(flowCollector)
                var emitted = flowCollector!!.emit(boxed, this)
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                if (emitted !== suspendedMarker) {
                    emitted = Unit
                }
                if ((if (emitted !== suspendedMarker) Unit else emitted) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }

    /**
     * Constructor for cases 0, 2 and the default; captured starts null and later holds only the
     * collector across the load.
     */
    constructor(caseId: Int, continuation: CoroutineContinuation?, viewModel: BaseViewModel) : super(3, continuation) {
        this.caseId = caseId
        this.viewModel = viewModel
    }
}
