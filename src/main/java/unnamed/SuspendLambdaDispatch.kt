/*
 * Runs many unrelated suspending tasks through one coroutine state machine: caseId picks the task,
 * and target is the object that task works on. invoke makes a fresh copy through create and runs
 * invokeSuspend on it. invokeSuspend switches on caseId and then on resumeLabel, which records the
 * suspension point the coroutine is resuming after. On the first run (label 0) each task stores
 * the next label before calling a suspending step, and returns COROUTINE_SUSPENDED if that step
 * suspends. On resume, the matching branch rethrows any failure carried by the outcome and
 * finishes the remaining work.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.catch
import com.ralromex.logger.stringPrintStackTrace
import com.ralromex.player.DownloadPlayerActivity
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.flowWithLifecycle
import kotlin.jvm.functions.Function2

/**
 * Each instance is one run of one task; the same target and caseId are copied into every instance
 * made by create, and resumeLabel is the only state that changes.
 */
class SuspendLambdaDispatch(
    val target: Any,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope2, kotlin.coroutines.Continuation<Any?>, Any?> {

    /**
     * Starts at 0; each branch sets it just before a suspending call, so the next invokeSuspend
     * skips the work already done and continues after that call. Only case 24 goes on to label 2.
     */
    var resumeLabel = 0

    /**
     * Returns a new instance bound to the given completion, with the same target and caseId and a
     * resumeLabel of 0; value is not used.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return SuspendLambdaDispatch(target, completion as kotlin.coroutines.Continuation<Any?>, caseId) as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * For caseIds 11, 12, 28 and 29 the result of invokeSuspend is dropped and COROUTINE_SUSPENDED
     * is returned. For every other caseId, whatever invokeSuspend returns (Unit, a value or the
     * suspension marker) is passed straight back.
     */
    override fun invoke(p1: CoroutineScope2, p2: kotlin.coroutines.Continuation<Any?>): Any? {
        return when (caseId) {
            11 -> {
                (create(p1, p2) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            12 -> {
                (create(p1, p2) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            28 -> {
                (create(p1, p2) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            29 -> {
                (create(p1, p2) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> {
                (create(p1, p2) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each case either returns COROUTINE_SUSPENDED, so that a later resume re-enters here with the
     * next outcome, or returns its final value.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        // Every suspending call's return value is compared with this marker by identity (===), not
        // by equality.
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        // A caseId with no branch here, such as 1, 2, 14, 18, 20, 21, 26 or 29, reaches the else
        // and throws NoWhenBranchMatchedException.
        when (caseId) {
            // Flushes the identify interceptor before the FLUSH message is queued, so pending
            // identify data goes out ahead of it. offer does not suspend, and its result is
            // ignored.
            // Waits 5000 ms, then cancels closeJob and clears it if no active users remain by
            // then. If a user arrived meanwhile, the job is left running.
            3 -> {
                val instance = target as DelayedCleanup
                return if (resumeLabel == 0) {
                    // On the first run this rethrows a failure passed in as the outcome before any
                    // work starts; every label-0 branch begins the same way.
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // If delay returns without suspending, the check below runs at once; otherwise
                    // the same check runs in the label-1 branch after the resume.
                    if (Delay2.delay(5000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // 5초 후 활성 사용자가 없으면 작업 취소
                    if ((instance.owner as UsageCounter).activeCount <= 0) {
                        // closeJob may be null, in which case cancel is skipped, but the field is
                        // still set to null.
                        val job = instance.closeJob as Job?
                        job?.cancel(null)
                        instance.closeJob = null
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    // 5초 후 활성 사용자가 없으면 작업 취소
                    if ((instance.owner as UsageCounter).activeCount <= 0) {
                        val job = instance.closeJob as Job?
                        job?.cancel(null)
                        instance.closeJob = null
                    }
                    Unit
                } else {
                    // Reached only when resumeLabel is neither of the values this case handles;
                    // the null that follows only gives the branch a value.
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            4 -> {
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val instance = target as BlockedRegionHolder
                    resumeLabel = 1
                    // The events flow is read from eventSink.value at the moment this case first
                    // runs.
                    val parentJob = (instance.eventSink.value as BlockedRegionEventSink).events
                    val lifecycle = instance.lifecycle
                    // flowWithLifecycle from androidx.lifecycle collects only while the lifecycle
                    // is at least STARTED, and starts collecting again when it comes back to that
                    // state.
                    val flow = parentJob.flowWithLifecycle(lifecycle, LifecycleState.STARTED)
                    // Each event goes to a UiEventHandler on the instance with selector 1, and the
                    // task finishes only when collection returns.
                    if (flow.collect(UiEventHandler(instance, 1), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Loads the bookmarks into the view model's list (VideoViewModel.dispatchActions: the
            // first band's items, an empty list without one; a failure is only logged).
            5 -> {
                val instance = target as VideoViewModel
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    (suspend { instance.dispatchActions() }).startCoroutineUninterceptedOrReturn(this)
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            6 -> {
                val instance = target as RetryingRequest
                // This outcome hides the parameter. It holds either the fetch result or a Failure2
                // that wraps the exception thrown.
                val outcome: Any? = if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    try {
                        resumeLabel = 1
                        val r = instance.api.fetch(this)
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        r
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops when cancelled.
                        // Any other exception becomes a value that is logged below.
                        throw e
                    } catch (e: Exception) {
                        Failure2(e)
                    }
                } else if (resumeLabel == 1) {
                    try {
                        // When fetch suspended and later failed, the failure comes out here and is
                        // wrapped in the same way as a failure thrown on the first run.
                        outcome.getOrThrow()
                        result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Failure2(e)
                    }
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Logs the message of any exception that Result2.exceptionOrNull finds in outcome.
                // A successful fetch value is dropped, and Unit is returned in both cases.
                Result2.exceptionOrNull(outcome)?.let { TvingLog.e(it.message) }
                return Unit
            }
            7 -> {
                val instance = target as ProgressObserver
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // Each update first passes through FlowStepLambda and then reaches
                    // PlaybackSyncLambda, which is built with selector 4.
                    val flow = CommonHelpers.onEach(instance.updates, FlowStepLambda(2, null, instance))
                    if (FlowCalls.collectLatest(flow, PlaybackSyncLambda(instance, null, 4), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            8 -> {
                val instance = target as SessionSyncer
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // sync is called with the instance passed explicitly; Unit is returned whether
                    // it finishes at once or after a resume.
                    if (SessionSyncer.sync(instance, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            9 -> {
                val instance = target as DataLoaderViewModel
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // Same shape as case 8: a single suspending call, and Unit once it completes.
                    if (DataLoaderViewModel.load(instance, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            10 -> {
                val result: Any? = if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val instance = target as ChannelPoller
                    resumeLabel = 1
                    // receiveCatching does not throw when the channel is closed; getOrNull turns a
                    // closed or failed result into null.
                    val r = runSuspendStep(this) { instance.channel.receiveCatching().getOrNull() }
                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    r
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    result
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Wraps the received element, or null when nothing was received, in a
                // ReceiveResult.
                return ReceiveResult(result)
            }
            11 -> {
                val instance = target as ScreenStateController
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val provider = instance.screenStateProvider
                    val screenState = (provider as ScreenStateProvider).screenState
                    val handler = UiEventHandler(instance, 8)
                    resumeLabel = 1
                    // The return value of collect is not checked. The label is already 1, so any
                    // resume goes to the branch that throws.
                    screenState.collect(handler, this)
                    // Returns the suspension marker even if collect finished at once, and invoke
                    // returns the same marker for this caseId.
                    COROUTINE_SUSPENDED
                } else if (resumeLabel == 1) {
                    // Every resume of this case ends in the exception built by FailureWrapper.wrap
                    // from the resumed value.
                    throw FailureWrapper.wrap(result)
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            12 -> {
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val updatedTicksFlow = DownloadEventBus.events
                    // Events from DownloadEventBus go to a UiEventHandler on the target activity
                    // with selector 9.
                    val handler = UiEventHandler(target as DownloadPlayerActivity, 9)
                    resumeLabel = 1
                    if (updatedTicksFlow.source.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // FlowErrors.unreachable is called whenever collection returns, whether that
                    // happens at once or after a resume.
                    FlowErrors.unreachable()
                    null
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    FlowErrors.unreachable()
                    null
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // Loads the next page of the program's episodes: the page after the ones loaded, for
            // example 3 pages loaded asks for page 4, in the program's episode order.
            13 -> {
                val instance = target as ProgramPlayerViewModel
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // indexState.value is read once, when the loader is built, so a change to it
                    // during collection does not change the page being asked for.
                    val loader = ProgramLoader(
                        instance.programRepository,
                        instance.programCode,
                        instance.indexState.value + 1,
                        instance.order,
                        null
                    )
                    val flow = FlowBuilders.flow(loader)
                    // Emitted pages are handled by a UiEventHandler on the view model with
                    // selector 11.
                    val handler = UiEventHandler(instance, 11)
                    resumeLabel = 1
                    if (flow.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            15 -> {
                val instance = target as ConnectionMonitor
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // observe is called with the instance passed explicitly; Unit is returned once
                    // it completes.
                    if (ConnectionMonitor.observe(instance, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            16 -> {
                val result: Any? = if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val instance = target as FloatingWebViewNavigator
                    // The loader field is cast to Loader2 before its load call runs inside
                    // runSuspendStep.
                    val loader = instance.loader as Loader2
                    resumeLabel = 1
                    val r = runSuspendStep(this) { loader.load() }
                    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    r
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    (result as Result2<*>).value
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failed load is logged with its full stack trace as a string; on success
                // nothing is logged, and Unit is returned either way.
                Result2.exceptionOrNull(result)?.let {
                    TvingLog.e(it.stringPrintStackTrace)
                }
                return Unit
            }
            17 -> {
                val instance = target as StateCollector
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // collectAll receives the instance itself and this continuation; the branch
                    // completes with Unit.
                    if (CommonHelpers.collectAll(instance, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            19 -> {
                val instance = target as SuspendingStateCollector<*>
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // The instance's collect runs through runSuspendStep, the same helper used in
                    // cases 10 and 16.
                    if (runSuspendStep(this) { instance.collect() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            22 -> {
                val instance = target as ListItemObserver
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val observerHolder = ObserverHolder(instance)
                    resumeLabel = 1
                    // The frame clock comes from this coroutine's own context, so it depends on
                    // where the coroutine was launched.
                    val manager = CoroutineContextHelper.frameClock(context)
                    // The ObserverHolder that wraps the instance is handed to withFrame, and the
                    // task ends when that frame call returns.
                    if (manager.withFrame(observerHolder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            23 -> {
                val instance = target as DarkPatternPopUpViewModel
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val a1 = instance.repository
                    // Both sources are built from the same repository. Each has its own catch, so
                    // a failure in one is handled by its own DataStoreEmitter and does not end the
                    // merged flow. distinctUntilChanged then drops a value equal to the one just
                    // before it, whichever source it came from.
                    val flows = kotlinx.coroutines.flow.merge(
                        CollectingFlow(DarkPatternPopUpCollector(a1, null), 8).catch(DataStoreEmitter(3, 1, null)),
                        CollectingFlow(SuspendTaskRunner(a1, null, 21), 8).catch(DataStoreEmitter(3, 0, null))
                    ).distinctUntilChanged()
                    // Values that pass through go to a UiEventHandler on the view model with
                    // selector 15.
                    val handler = UiEventHandler(instance, 15)
                    resumeLabel = 1
                    if (flows.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            24 -> {
                val instance = target as RefreshScheduler
                // inProgress is read up front because every label uses it.
                val active = instance.inProgress
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // If a refresh is already waiting or flushing, the call returns Unit at once,
                    // so overlapping calls do not start a second delay.
                    if (active.get()) {
                        Unit
                    } else {
                        active.getAndSet(true)
                        // The delay is read from config on the first run only; later resumes do
                        // not read it again.
                        val delayMillis = instance.config.delayMillis
                        resumeLabel = 1
                        if (Delay2.delay(delayMillis, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        resumeLabel = 2
                        if (instance.flush(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // The flag is cleared only after flush completes, and this happens on
                        // every path: inline, after the delay resume, or after the flush resume.
                        active.getAndSet(false)
                        Unit
                    }
                } else if (resumeLabel == 1) {
                    // Resumed after the delay: the label moves to 2 before flush, so a suspension
                    // in flush resumes in the next branch.
                    outcome.getOrThrow()
                    resumeLabel = 2
                    if (instance.flush(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    active.getAndSet(false)
                    Unit
                } else if (resumeLabel == 2) {
                    outcome.getOrThrow()
                    active.getAndSet(false)
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            25 -> {
                val instance = target as SuspendWorkLambda
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // The SuspendWorkLambda is invoked with this continuation, and its result
                    // decides whether this case suspends.
                    if (instance.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            27 -> {
                val instance = target as AnimationRunner
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // config is cast to a nullable float AnimationState before it is handed to
                    // animateTo.
                    val config = instance.config as androidx.compose.animation.core.AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>?
                    val spec = CommonHelpers.spring(0.0f, 400.0f, 0.5f, 1)
                    resumeLabel = 1
                    // Animates the state to 0f with that spec; the task finishes when the
                    // animation call returns.
                    if (AnimationCalls.animateTo(config, 0.0f, spec, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            28 -> {
                val instance = target as LiveDetailViewModel
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // Collects the auth manager's refreshFlow and hands each value to a
                    // UiEventHandler with selector 18.
                    val flow = instance.authStateManager.refreshFlow
                    val handler = UiEventHandler(instance, 18)
                    resumeLabel = 1
                    if (flow.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // As in case 12, FlowErrors.unreachable is called if the collection ever
                    // returns.
                    FlowErrors.unreachable()
                    null
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    FlowErrors.unreachable()
                    null
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
