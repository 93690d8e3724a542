/*
 * Runs many unrelated suspend blocks from one coroutine state machine class, and the id chooses
 * which block runs. Each id casts the three untyped slots (primary, secondary, tertiary) to its
 * own types and runs its own body. Callers use invoke, which calls create and so createTyped to
 * build a fresh instance with the same captured slots plus the scope or collector argument, then
 * starts it through invokeSuspend. invokeSuspend stores the resumed outcome and dispatches on id.
 * Each body reads label to find its resume point, sets label before every suspending call and
 * returns the suspended marker when that call suspends. Values that must outlive a suspension are
 * parked in primary or secondary, so those two fields are mutable while id and tertiary are fixed.
 */
package unnamed



import kotlin.coroutines.Continuation
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import com.ralromex.vod.detail.model.EpisodesViewListData

/**
 * Suspend lambda shared by several call sites; [id] selects the body that runs
 * and [label] holds the resume point inside that body.
 */
class MultiCaseSuspendLambda2 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the selected body. 0 means the body has not started, and each body sets
     * a new value just before a suspending call. A value the body never sets leads to the
     * illegal-state report and a null return.
     */
    var label: Int = 0

    /** The resumed outcome, which the case bodies rethrow when it is a failure. */
    private var outcome: Result<Any?> = Result.success(null)
    /**
     * Fixed at construction and passed unchanged into every instance that createTyped builds,
     * except that an id with no branch of its own there falls to the last branch, which builds id
     * 29.
     */
    val id: Int
    /**
     * First captured slot. Ids 4, 8, 10, 11 and 19 get the create argument here. Several bodies
     * also reuse it to park a value across a suspension, such as the pending mode in emitUiEvent,
     * the deferred handle in id 10 or the computed outcome in ids 9 and 14.
     */
    var primary: Any? = null
    /**
     * Second captured slot. Id 9 receives its flow collector here from create. Ids 9 and 14 write
     * to it around suspensions so that the collector or view model is still reachable on resume.
     */
    var secondary: Any? = null
    /**
     * Third captured slot, set by every constructor and never reassigned afterwards. It usually
     * carries the key, block, callback or target value that the body acts on.
     */
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, completion: CoroutineContinuation, id: Int) : super(2, completion) {
        this.id = id
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Leaves primary null. For ids 4, 8, 10 and 11 and for id 19, createTyped fills primary from
     * the create argument right after construction. Id 28 leaves it empty until emitUiEvent uses
     * it for the pending mode.
     */
    constructor(secondary: Any?, tertiary: Any?, completion: CoroutineContinuation, id: Int) : super(2, completion) {
        this.id = id
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Captures only tertiary. Id 9 then gets its collector in secondary, and id 14 needs nothing
     * besides the view model held here.
     */
    constructor(tertiary: Any?, completion: CoroutineContinuation, id: Int) : super(2, completion) {
        this.id = id
        this.tertiary = tertiary
    }

    /**
     * Same three slots as the first constructor, but tertiary is typed as String and the parameter
     * order differs. Ids 20, 27 and 29 use it so the key always sits in tertiary.
     */
    constructor(primary: Any?, tertiary: String, secondary: Any?, completion: CoroutineContinuation, id: Int) : super(2, completion) {
        this.id = id
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Body for id 27. It builds a flow from a repository request for the key held in tertiary and
     * collects it with a keyed collector that gets the key, the view model and the optional flag
     * from secondary. It returns Unit once collection completes, or the suspended marker if
     * collection suspends. Resuming at label 1 only rethrows a failure before finishing.
     */
    private fun collectItemState(result: Any?): Any? {
        val key = tertiary as String
        val viewModel = primary as ContentViewModel
        // Bodies compare the result of each suspending call with this marker to decide whether to
        // stop now and wait to be resumed.
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Any other label means the instance was resumed at a step this body never set.
                // The helper reports that and the method returns null.
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume after the collect: a failed outcome is rethrown here, otherwise control falls
            // through to Unit.
            outcome.getOrThrow()
        } else {
            // A failure handed to the very first start is rethrown before any repository work is
            // done.
            outcome.getOrThrow()
            val repository = viewModel.repository as ItemRepository
            val flow = FlowCalls.flow(RepositoryRequestLambda(repository, key, null, 2))
            val collector = KeyedFlowCollector(key, viewModel, secondary as Boolean?, 10)
            // Set before collect so that a resume lands in the label-1 branch above.
            label = 1
            if (FlowCalls.collect(flow, collector, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for id 28. It resolves the current screen mode and emits the event, or a copy of it, to
     * uiEvents. Only a pending mode also sends that mode to commands after the emit. Labels map to
     * steps: 1 after the plain emit in default mode, 2 after the copy emit in pending mode, 3
     * after the command send, and 4 after the copy emit in full or mini mode.
     */
    private fun emitUiEvent(result: Any?): Any? {
        val event = tertiary as UiEvent
        val viewModel = secondary as ContentViewModel
        val uiEvents = viewModel.uiEvents
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val mode: ScreenMode
        if (state != 0) {
            if (state == 1) {
                outcome.getOrThrow()
                return Unit
            }
            if (state != 2) {
                // Labels 3 and 4 are both final steps, so resuming at either only rethrows a
                // failure and ends.
                if (state != 3 && state != 4) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                return Unit
            }
            // Resume at label 2: the pending mode was parked in primary before the emit, so it can
            // still be sent to commands below.
            mode = primary as ScreenModePending
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            mode = viewModel.resolveMode(viewModel.currentMode())
            // Default mode emits the original event unchanged and ends. Primary is cleared because
            // nothing has to survive this suspension.
            if (mode is ScreenModeDefault) {
                primary = null
                label = 1
                if (FlowCalls.emit(uiEvents, event, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            // Full and mini modes emit a copy and end. Any mode type outside the four known ones
            // raises the no-branch error and returns null.
            if (mode !is ScreenModePending) {
                if (mode !is ScreenModeFull && mode !is ScreenModeMini) {
                    Errors.noWhenBranchMatched()
                    return null
                }
                val copy = UiEventItem.copyOf(event as UiEventItem)
                primary = null
                label = 4
                if (FlowCalls.emit(uiEvents, copy, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            // Pending mode emits a copy, keeps the mode in primary for a possible resume, then
            // goes on to the command send below.
            val copy = UiEventItem.copyOf(event as UiEventItem)
            primary = mode
            label = 2
            if (FlowCalls.emit(uiEvents, copy, this) == suspended) {
                return suspended
            }
        }
        // Reached straight after a non-suspending pending-mode emit or on resume at label 2.
        // Primary is cleared here because the mode is already held in the local.
        val commands = viewModel.commands
        primary = null
        label = 3
        if (FlowCalls.send(commands, mode, this) == suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Narrows the generic completion to the coroutine continuation type and delegates to
     * createTyped. invoke relies on this to get a new instance for each call.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as CoroutineContinuation) as Continuation<Unit>)

    /**
     * Builds a new instance with the same id and captured slots, each cast to the type its body
     * expects. For ids 4, 8, 10, 11 and 19 the create argument becomes primary, and for id 9 it
     * becomes secondary. All other ids ignore the argument.
     */
    fun createTyped(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val id = this.id
        val tertiary = this.tertiary
        return when (id) {
            // For example, id 0 copies a view model, a loaded detail state and an episode id into
            // the new instance, and the value argument is dropped.
            0 -> MultiCaseSuspendLambda2(primary as VodDetailViewModel, secondary as VodDetailLoadedState, tertiary as String, completion, 0)
            1 -> MultiCaseSuspendLambda2(primary as VodDetailViewModel, secondary as VodDetailState, tertiary as String, completion, 1)
            3 -> MultiCaseSuspendLambda2(primary as kotlinx.coroutines.flow.Flow<*>, secondary as ObserverHost, tertiary as ObserverState, completion, 3)
            4 -> {
                // The scope passed to create becomes primary of the copy, where the id-4 body
                // reads it to build the forwarder.
                val copy = MultiCaseSuspendLambda2(secondary as EventChannel, tertiary as EventReceiver, completion, 4)
                copy.primary = value
                copy
            }
            6 -> MultiCaseSuspendLambda2(primary as HostScreen, secondary as ScreenController, tertiary as ScreenCallbacks, completion, 6)
            7 -> MultiCaseSuspendLambda2(primary as PlayerFragment, secondary as PlaybackRequest, tertiary as String, completion, 7)
            8 -> {
                val copy = MultiCaseSuspendLambda2(secondary as Function3<*, *, *, *>, tertiary, completion, 8)
                copy.primary = value
                copy
            }
            9 -> {
                // The collector passed to create goes into secondary, where the id-9 body reads it
                // before its first emit.
                val copy = MultiCaseSuspendLambda2(tertiary as (Any?) -> Any?, completion, 9)
                copy.secondary = value
                copy
            }
            10 -> {
                val copy = MultiCaseSuspendLambda2(secondary as DeferredHandle, tertiary as (Any?, Any?) -> Any?, completion, 10)
                copy.primary = value
                copy
            }
            11 -> {
                val copy = MultiCaseSuspendLambda2(secondary as EventSource, tertiary as AppCompatActivity, completion, 11)
                copy.primary = value
                copy
            }
            12 -> MultiCaseSuspendLambda2(primary as androidx.compose.foundation.lazy.LazyListState, secondary as List<*>, tertiary as ToggleViewModel, completion, 12)
            13 -> MultiCaseSuspendLambda2(primary as ToggleItem, secondary as ToggleViewModel, tertiary as String, completion, 13)
            14 -> MultiCaseSuspendLambda2(tertiary as SyncViewModel, completion, 14)
            17 -> MultiCaseSuspendLambda2(primary as OverlayEventHost, secondary as OverlayController, tertiary as MutableValue<Any?>, completion, 17)
            18 -> MultiCaseSuspendLambda2(primary as SheetHolder, secondary as OverlayController, tertiary as MutableValue<Any?>, completion, 18)
            19 -> {
                val copy = MultiCaseSuspendLambda2(secondary as androidx.compose.runtime.State<*>, tertiary as ProgressHolder, completion, 19)
                copy.primary = value
                copy
            }
            20 -> MultiCaseSuspendLambda2(primary as DetailHolder, tertiary as String, secondary as Boolean?, completion, 20)
            21 -> MultiCaseSuspendLambda2(primary as PendingAction, secondary as ScrollState, tertiary as MutableValue<Any?>, completion, 21)
            22 -> MultiCaseSuspendLambda2(primary as ActionEvent, secondary as ScrollState, tertiary as (Any?) -> Any?, completion, 22)
            23 -> MultiCaseSuspendLambda2(primary as LifecycleSource, secondary as LifecycleRef, tertiary as ScreenViewModel, completion, 23)
            24 -> MultiCaseSuspendLambda2(primary as ScreenModel, secondary as LifecycleRef, tertiary as MutableValue<Any?>, completion, 24)
            25 -> MultiCaseSuspendLambda2(primary as ScreenViewModel, secondary as LifecycleRef, tertiary as MutableValue<Any?>, completion, 25)
            26 -> MultiCaseSuspendLambda2(primary as ScreenViewModel, secondary as LifecycleRef, tertiary as Activity, completion, 26)
            27 -> MultiCaseSuspendLambda2(primary as ContentViewModel, tertiary as String, secondary as Boolean?, completion, 27)
            28 -> MultiCaseSuspendLambda2(secondary as ContentViewModel, tertiary as UiEvent, completion, 28)
            else -> MultiCaseSuspendLambda2(primary as ContentViewModel, tertiary as String, secondary as PlaybackEntry, completion, 29)
        }
    }

    /**
     * Starts the block for the given scope or collector. create builds a fresh instance, which
     * then runs its body from label 0 with a successful Unit outcome. The return value is whatever
     * that first run returns: Unit when the body ends without suspending, otherwise the suspended
     * marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            // For ids 3 and 17, invoke returns the suspended marker whatever the first run
            // returned, because neither body ends with Unit. Id 3 throws once its collection
            // returns, and id 17 always reports suspension.
            3 -> {
                (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
                CoroutineState.COROUTINE_SUSPENDED
            }
            4 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            5 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            6 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            7 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            8 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            // Id 9 is started with a flow collector rather than a coroutine scope, and create
            // stores that collector in secondary.
            9 -> (create(p1 as FlowCollectorHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            10 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            11 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            12 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            13 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            14 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            17 -> {
                (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
                CoroutineState.COROUTINE_SUSPENDED
            }
            18 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            19 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            20 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            21 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            22 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            23 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            24 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            25 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            26 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            27 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            28 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as MultiCaseSuspendLambda2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Entry point for every start and resume. It records the outcome so that the case bodies and
     * the helper methods for ids 27 and 28 can rethrow a failure, then dispatches on id. Bodies
     * return Unit when done, the suspended marker when a call suspended, and null after reporting
     * an unexpected label.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Must happen before dispatch, because collectItemState and emitUiEvent read this field
        // rather than the parameter.
        this.outcome = outcome
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        when (id) {
            // Id 0 delegates the whole episode download to the view model's handler, passing the
            // loaded state, the episode id and this continuation.
            0 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val viewModel = primary as VodDetailViewModel
                    val detailState = secondary as VodDetailLoadedState
                    val episodeId = tertiary as String
                    label = 1
                    if (VodDetailViewModel.handleEpisodeDownload(viewModel, detailState, episodeId, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 1 looks up the episode in the loaded detail state and sends either a
            // start-download event or a downloaded-episode event to the view model's events
            // channel.
            1 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    outcome.getOrThrow()
                    val viewModel = primary as VodDetailViewModel
                    // A detail state that is not the loaded kind fails here with a cast error
                    // before anything is sent.
                    val detailState = (secondary as VodDetailState) as VodDetailLoadedState
                    val episodeId = tertiary as String
                    // Label 1 is set before branching because each path sends at most once and
                    // every send resumes at the same step.
                    label = 1
                    val events = viewModel.events
                    val notDownloaded = NotDownloaded
                    // Takes the first item whose episode code equals the episode id. Items without
                    // an episode never match.
                    val data: EpisodesViewListData? = detailState.episodeSection.items.firstOrNull { it.episode?.code == episodeId }
                    val outcome: Any?
                    if (data == null) {
                        TvingLog.w("proceedDownloadEpisode: episode not found")
                        outcome = Unit
                    } else {
                        val download = viewModel.findDownload(episodeId)
                        // No download record counts as not downloaded, so both an absent record
                        // and a record with that status start a new download.
                        if ((if (download != null) download.status else notDownloaded) == notDownloaded) {
                            outcome = FlowCalls.send(events, StartDownloadEvent(episodeId), this)
                        } else {
                            // Any other status builds a title for the downloaded-episode event. A
                            // missing frequency becomes 0, which leaves the title without a
                            // number.
                            val number = data.episode?.frequency ?: 0
                            var title = detailState.content.title ?: ""
                            // Only a positive number is appended, followed by a fixed suffix
                            // character. For example, title "A" with number 3 becomes "A 3" plus
                            // that character, and a missing content title starts from an empty
                            // string.
                            if (number > 0) {
                                title = "$title $number\ud654"
                            }
                            // The duration is widened to Long and stays null when the episode or
                            // its duration is missing.
                            val playTime = data.episode?.duration?.toLong()
                            outcome = FlowCalls.send(events, DownloadedEpisodeEvent(episodeId, title, playTime), this)
                        }
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                }
                return Unit
            }
            // Id 3 collects the captured flow with a pair collector for the host and observed
            // state. The flow is treated as endless: if collect returns without suspending, or the
            // coroutine resumes after it, the body throws instead of returning.
            3 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val flow: kotlinx.coroutines.flow.Flow<*> = primary as kotlinx.coroutines.flow.Flow<*>
                    val host = secondary as ObserverHost
                    val observed = tertiary as ObserverState
                    val collector = PairFlowCollector(21, host, observed)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                throw ResumeErrors.nothingValueError(null)
                return null
            }
            // Id 4 turns the event channel into a flow and forwards each event to the receiver
            // through a forwarder bound to the scope from primary. It ends with Unit when that
            // flow completes.
            4 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val scope = primary as CoroutineScopeHandle
                    val events = FlowCalls.receiveAsFlow(secondary as EventChannel)
                    val receiver = tertiary as EventReceiver
                    val forwarder = ScopedEventForwarder(receiver, scope)
                    label = 1
                    if (FlowCalls.collect(events, forwarder, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 6 passes each value of the host screen view model's state flow to a lambda that
            // captures the controller and callbacks, using collectLatest.
            6 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val screenState = (primary as HostScreen).viewModel().state
                    val controller = secondary as ScreenController
                    val callbacks = tertiary as ScreenCallbacks
                    val action = StateSuspendLambda(controller, callbacks, null, 13)
                    label = 1
                    if (FlowCalls.collectLatest(screenState, action as Function2<Any?, Any?, Any?>, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 7 waits up to 15000 ms for media info after prepare. On timeout it records the
            // error, stops playback and offers retry or close, either through a dialog or, when
            // dialogs are suppressed, through a toast followed by exit.
            7 -> {
                val mediaId = tertiary as String
                val fragment = primary as PlayerFragment
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val mediaInfo: Any?
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                    // On resume, the timeout call's result arrives as the resumed value.
                    mediaInfo = result
                } else {
                    outcome.getOrThrow()
                    val request = secondary
                    val block = MediaInfoLambda(fragment, request, null, 14)
                    label = 1
                    // Any non-null result counts as received and ends the body. A null result
                    // takes the error path below.
                    mediaInfo = TimeoutHelper.withTimeoutOrNull(15000L, block, this)
                    if (mediaInfo == suspended) {
                        return suspended
                    }
                }
                if (mediaInfo != null) {
                    return Unit
                }
                // The error message repeats the same 15000 ms limit passed to the timeout call
                // above.
                val error = RuntimeException("MediaInfo not received within 15000ms after prepare")
                // Adds the media id under the key mediaCode to the crash record made just below.
                val errorContext: com.google.firebase.crashlytics.KeyValueBuilder.() -> Unit = { key("mediaCode", mediaId) }
                TvingLog.w("PlayerFragment", error.toString(), 3)
                CrashRecorder.record(error, errorContext)
                // Playback is stopped before any dialog or toast is shown.
                fragment.stopPlayback()
                val dialogHelper = fragment.playerDialogHelper()
                val message = fragment.getString(net.cj.cjhv.gs.tving.R.string.msg_error_playback)
                // Retry prepares the same media id again, and close exits the fragment with true.
                // Both the dialog buttons and the suppressed path use these two.
                val retry = { fragment.prepare3(mediaId) }
                val close = { fragment.exit(true) }
                val logMessage = "showRetryOrCloseDialog() called with: message = $message"
                TvingLog.d("PlayerDialogHelper", logMessage, 3)
                // The Crashlytics log is skipped for a blank message. An IllegalStateException
                // thrown by Firebase is swallowed so that the dialog or toast still follows.
                if (!StringUtils.isBlank(logMessage)) {
                    try {
                        Firebase.crashlytics.log("PlayerDialogHelper> $logMessage")
                    } catch (e: IllegalStateException) {
                    }
                }
                // When dialogs are suppressed, a toast with the message replaces the dialog and
                // the fragment exits right away.
                if (dialogHelper.isDialogSuppressed) {
                    dialogHelper.showToast(message)
                    close.invoke()
                } else {
                    // The dialog has an empty title and the error message as its body, which is
                    // empty if the string is null. Retry is the primary button and close the
                    // secondary one, and close is also passed to the factory.
                    val title = TdsDialogData.Title("", false)
                    val body = message ?: ""
                    val retryText = UiText.Res(net.cj.cjhv.gs.tving.R.string.player_dialog_button_retry)
                    val retryClick: (Boolean) -> Unit = { retry() }
                    val retryButton = TdsDialogData.ButtonAction(retryText, retryClick)
                    val closeText = UiText.Res(net.cj.cjhv.gs.tving.R.string.common_close)
                    val closeClick: (Boolean) -> Unit = { close() }
                    val closeButton = TdsDialogData.ButtonAction(closeText, closeClick)
                    TdsDialogFactory.newDialog(TdsDialogData(title = title, description = body, primaryButtonAction = retryButton, secondaryButtonAction = closeButton), false, close, null, 22)
                        .showIn(dialogHelper.fragmentManager)
                }
                return Unit
            }
            // Body for id 8: runs the scoped block with the scope from primary. It reports
            // suspended only when the block itself suspends.
            8 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        outcome.getOrThrow()
                        return Unit
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val scope = primary as CoroutineScopeHandle
                // The block is a suspend function of the scope and the argument; it takes this
                // continuation as its last parameter.
                @Suppress("UNCHECKED_CAST")
                val block = secondary as Function3<Any?, Any?, Any?, Any?>
                val argument = tertiary
                // Label is set before the block runs, so its resume goes through the label-1
                // branch, which only rethrows a failure.
                label = 1
                if (block.invoke(scope, argument, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            // Id 9 wraps a suspend block as a loading, success or error sequence on the collector:
            // it emits Loading, runs the block, then emits Success with its value or ErrorResult
            // with what it threw. Labels: 1 after Loading, 2 while the block runs, 3 after
            // Success, 4 after ErrorResult.
            9 -> {
                val collector = secondary as FlowCollectorHandle?
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                // Holds the block's value or a ResultFailure wrapping what it threw. The nested
                // run labels let a resume skip to the step after the call that suspended.
                var outcome: Any? = null
                run beforeErrorEmit@{
                    run beforeValueEmit@{
                        run beforeBlock@{
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state == 4) {
                                                this.outcome.getOrThrow()
                                                return Unit
                                            }
                                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        // Resume after the Success emit: the value was parked in
                                        // primary, and after any failure is rethrown, control goes
                                        // straight to the error check.
                                        outcome = primary
                                        this.outcome.getOrThrow()
                                        return@beforeErrorEmit
                                    }
                                    // Resume after the block: its value, or a failure in the
                                    // outcome, becomes the local outcome. Then only a non-failure
                                    // goes on to the Success emit.
                                    outcome = try {
                                        this.outcome.getOrThrow()
                                        result
                                    } catch (e: Throwable) {
                                        ResultFailure(e)
                                    }
                                    return@beforeValueEmit
                                }
                                this.outcome.getOrThrow()
                            } else {
                                this.outcome.getOrThrow()
                                // The collector is written back to secondary before each
                                // suspension so the instance still holds it on resume.
                                secondary = collector
                                label = 1
                                if (FlowCalls.emit(collector!!, Loading, this) == suspended) {
                                    return suspended
                                }
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val block = tertiary as (Any?) -> Any?
                        outcome = try {
                            secondary = collector
                            primary = null
                            label = 2
                            val value = block(this)
                            if (value == suspended) {
                                return suspended
                            }
                            value
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // Success is emitted only for a non-failure outcome. The outcome is parked in
                    // primary for the label-3 resume.
                    if (outcome !is ResultFailure) {
                        val success = Success(outcome)
                        secondary = collector
                        primary = outcome
                        label = 3
                        if (FlowCalls.emit(collector!!, success, this) == suspended) {
                            return suspended
                        }
                    }
                }
                // An error is emitted only when an exception can be taken from the outcome.
                // Otherwise the body ends with Unit.
                val error = ResultBox.exceptionOf(outcome)
                if (error != null) {
                    val failure = ErrorResult(error)
                    secondary = null
                    primary = outcome
                    label = 4
                    if (FlowCalls.emit(collector!!, failure, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 10 runs the block with the scope from primary, then completes the captured
            // deferred handle with the block's value, or completes it exceptionally with what the
            // block threw.
            10 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val deferred: DeferredHandle
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Across the suspension, the deferred handle lives in primary, in place of the
                    // scope the block already received.
                    deferred = primary as DeferredHandle
                    outcome = try {
                        this.outcome.getOrThrow()
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    this.outcome.getOrThrow()
                    val scope = primary as CoroutineScopeHandle
                    deferred = secondary as DeferredHandle
                    @Suppress("UNCHECKED_CAST")
                    val block = tertiary as (Any?, Any?) -> Any?
                    outcome = try {
                        primary = deferred
                        label = 1
                        val value = block(scope, this)
                        if (value == suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val error = ResultBox.exceptionOf(outcome)
                if (error == null) {
                    deferred.complete(outcome)
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }
            // Id 11 collects the event source's events with collectLatest, handing each event to a
            // lambda that captures the scope and activity. Primary is cleared before suspending so
            // the instance no longer holds the scope.
            11 -> {
                val scope = primary as CoroutineScopeHandle?
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    // The source must be the concrete implementation that exposes events, and any
                    // other implementation fails this cast.
                    val events = ((secondary as EventSource) as EventSourceImpl).events
                    val activity = tertiary as AppCompatActivity
                    val action = StateSuspendLambda(scope, activity, null, 17)
                    primary = null
                    label = 1
                    if (FlowCalls.collectLatest(events, action as Function2<Any?, Any?, Any?>, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 12 watches the list state through a snapshot flow of a position value and hands
            // each value to a pair collector holding the items and the view model.
            12 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val listState = primary as androidx.compose.foundation.lazy.LazyListState
                    val flow = androidx.compose.runtime.snapshotFlow(PositionReader(listState, 3))
                    val items = secondary as List<*>
                    val viewModel = tertiary as ToggleViewModel
                    val collector = PairFlowCollector(28, items, viewModel)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 13 toggles an item. A selected item's key is removed through the remove
            // repository, otherwise the key is added. Success refreshes any pending entry and
            // announces the new selection. Failure clears the in-progress mark, updates the state
            // and sends a toast.
            13 -> {
                val selected = (primary as ToggleItem).selected
                val key = tertiary as String
                val viewModel = secondary as ToggleViewModel
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Labels 1 and 2 resume the same way: the resumed value is unwrapped from a
                    // result box.
                    this.outcome.getOrThrow()
                    outcome = (result as ResultBox).value
                } else {
                    this.outcome.getOrThrow()
                    if (selected) {
                        val remover = viewModel.removeRepository
                        label = 1
                        outcome = remover.remove(key, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    } else {
                        val adder = viewModel.addRepository
                        label = 2
                        outcome = adder.add(key, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                }
                // A non-failure triggers the refresh and the changed event. For example, removing
                // a selected item sends a changed event carrying false.
                if (outcome !is ResultFailure) {
                    val pendingKey = viewModel.pendingKey
                    if (pendingKey != null) {
                        // Refresh runs only when a pending key exists, and passes the pending
                        // value and true.
                        viewModel.refresh(pendingKey, viewModel.pendingValue, true)
                    }
                    viewModel.sendEvent(ToggleChangedEvent(!selected))
                }
                // Error path: the key is dropped from inProgress and the state is rebuilt before
                // the fixed toast message is sent.
                if (ResultBox.exceptionOf(outcome) != null) {
                    viewModel.inProgress.remove(key)
                    viewModel.updateState()
                    viewModel.sendEvent(ToastEvent("\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694"))
                }
                return Unit
            }
            // Id 14 runs the primary task and emits the done signal on success. On failure it logs
            // the stack trace, runs the fallback task and then emits the done signal. Labels 1 to
            // 4 resume after the task, the success emit, the fallback and the final emit.
            14 -> {
                val done = DoneSignal
                var viewModel = tertiary as SyncViewModel
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                var outcome: Any? = null
                run beforeDoneEmit@{
                    run beforeErrorCheck@{
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        if (state == 4) {
                                            this.outcome.getOrThrow()
                                            return Unit
                                        }
                                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                    // Resume after the fallback: the view model and outcome were
                                    // parked in secondary and primary so that the final emit still
                                    // reaches the view model's done signals.
                                    viewModel = secondary as SyncViewModel
                                    outcome = primary
                                    this.outcome.getOrThrow()
                                    return@beforeDoneEmit
                                }
                                // Resume after the success emit: the parked outcome goes on to the
                                // error check.
                                outcome = primary
                                this.outcome.getOrThrow()
                                return@beforeErrorCheck
                            }
                            this.outcome.getOrThrow()
                            outcome = (result as ResultBox).value
                        } else {
                            this.outcome.getOrThrow()
                            val task = viewModel.primaryTask
                            label = 1
                            outcome = task.run(this)
                            if (outcome == suspended) {
                                return suspended
                            }
                        }
                        // Only a non-failure emits the done signal here. The outcome is parked in
                        // primary for the label-2 resume.
                        if (outcome !is ResultFailure) {
                            val signals = viewModel.doneSignals
                            primary = outcome
                            secondary = null
                            label = 2
                            if (signals.emit(done, this) == suspended) {
                                return suspended
                            }
                        }
                    }
                    // An outcome with no exception ends the body here, so a successful task emits
                    // the done signal exactly once.
                    val error = ResultBox.exceptionOf(outcome) ?: return Unit
                    TvingLog.e(error.stringPrintStackTrace)
                    val fallback = viewModel.fallbackTask
                    primary = outcome
                    secondary = viewModel
                    label = 3
                    if (fallback.recover(this) == suspended) {
                        return suspended
                    }
                }
                // Reached after the fallback, whether or not it suspended, so the failure path
                // also emits the done signal once.
                val signals = viewModel.doneSignals
                primary = outcome
                secondary = null
                label = 4
                if (signals.emit(done, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            // Id 17 collects the overlay host's events with a collector for the controller and the
            // visibility value. A resume at label 1 throws, either by rethrowing a failure or with
            // the nothing-value error.
            17 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        outcome.getOrThrow()
                        throw ResumeErrors.nothingValueError(result)
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome.getOrThrow()
                val events = (primary as OverlayEventHost).events
                val controller = secondary as OverlayController
                val visible = tertiary as MutableValue<Any?>
                val collector = OverlayEventCollector(controller, visible, 0)
                label = 1
                // The return value of collect is not checked, and the body returns the suspended
                // marker in every case.
                FlowCalls.collect(events, collector, this)
                return suspended
            }
            // Id 18 animates the sheet offset back to 0 over 200 ms, then sets the overlay value
            // to hidden and launches the controller's follow-up lambda.
            18 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val sheet = primary as SheetHolder
                    // Label is set before the check, so a suspended animation resumes into the
                    // hide step below.
                    label = 1
                    val offset = sheet.offset
                    // Animate the sheet back to 0 unless it is already there.
                    if ((if (offset.current() == 0.0f) Unit else AnimationCalls.animate(offset.current(), 0.0f, androidx.compose.animation.core.tween<Float>(200), OffsetUpdater(sheet, 12), this))
                        == suspended
                    ) {
                        return suspended
                    }
                }
                (tertiary as MutableValue<Any?>).value = HideOverlay(false)
                val controller = secondary as OverlayController
                // The follow-up is launched in the controller's own view-model scope rather than
                // in this coroutine.
                Launcher.launch(ViewModelScopes.scopeOf(controller), null, null, ControllerSuspendLambda(controller, null, 23), 3)
                return Unit
            }
            // Id 19 builds a snapshot flow from the compose state and collects it with a pair
            // collector that gets the progress holder and the scope passed to create.
            19 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val scope = primary as CoroutineScopeHandle
                    val source = secondary as androidx.compose.runtime.State<*>
                    val flow = androidx.compose.runtime.snapshotFlow(StateReader(source, 6))
                    val holder = tertiary as ProgressHolder
                    val collector = PairFlowCollector(29, holder, scope)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 20 follows the same pattern as id 27, but for a detail holder: a flow built from
            // a repository query for the key is collected with the holder and the optional flag.
            20 -> {
                val holder = primary as DetailHolder
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val repository = holder.repository
                    val key = tertiary as String
                    val flow = FlowCalls.flow(RepositoryQueryLambda(repository, key, null, 22))
                    val flag = secondary as Boolean?
                    val collector = QueryResultCollector(1, holder, flag)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // With a non-empty pending key, id 21 waits for the first scroll value that passes the
            // filter, then calls the function held in the tertiary value with the key and payload.
            // An empty key ends the body without calling it.
            21 -> {
                val pending = primary as PendingAction
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    if (pending.key.length == 0) {
                        return Unit
                    }
                    val scrollState = secondary as ScrollState
                    val flow = FlowCalls.distinctUntilChanged(androidx.compose.runtime.snapshotFlow(ScrollStateReader(scrollState, 24)))
                    val filtered = FilteringFlow(flow, 0)
                    label = 1
                    if (FlowCalls.first(filtered, this) == suspended) {
                        return suspended
                    }
                }
                // The function is read from the value only after the wait, so whichever function
                // is stored at that moment is the one called.
                @Suppress("UNCHECKED_CAST")
                ((tertiary as MutableValue<Any?>).value as (Any?, Any?) -> Any?).invoke(pending.key, pending.payload)
                return Unit
            }
            // For a scroll-to-top event, id 22 first scrolls to position 0 and waits for it. Every
            // event, scroll or not, is then passed to the callback in tertiary.
            22 -> {
                val event = primary as ActionEvent
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    if (event is ScrollTopEvent) {
                        val scrollState = secondary as ScrollState
                        label = 1
                        if (ScrollCalls.scrollTo(scrollState, 0, this) == suspended) {
                            return suspended
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (tertiary as (Any?) -> Any?).invoke(event)
                return Unit
            }
            // Ids 23 to 26 share one shape: a flow passed through flowWithLifecycle with the
            // STARTED stage of the given lifecycle reference, collected until it completes. Here
            // the source's flow is handled by a screen-event collector for the view model.
            23 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val flow = LifecycleFlows.flowWithLifecycle((primary as LifecycleSource).flow, secondary as LifecycleRef, LifecycleStage.STARTED)
                    val viewModel = tertiary as ScreenViewModel
                    val collector = ScreenEventCollector(viewModel, 0)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 24 collects the model's effects with a collector that holds the model and the
            // mutable value.
            24 -> {
                val model: BaseScreenModel = primary as ScreenModel
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val flow = LifecycleFlows.flowWithLifecycle(model.effects, secondary as LifecycleRef, LifecycleStage.STARTED)
                    val value = tertiary as MutableValue<Any?>
                    val collector = QueryResultCollector(3, model, value)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 25 collects the view model's messages with a collector that holds the mutable
            // value.
            25 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val flow = LifecycleFlows.flowWithLifecycle((primary as ScreenViewModel).messages, secondary as LifecycleRef, LifecycleStage.STARTED)
                    val value = tertiary as MutableValue<Any?>
                    val collector = ValueCollector(5, value)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Id 26 collects the view model's navigation flow with a collector that holds the
            // activity.
            26 -> {
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val flow = LifecycleFlows.flowWithLifecycle((primary as ScreenViewModel).navigation, secondary as LifecycleRef, LifecycleStage.STARTED)
                    val activity = tertiary as Activity
                    val collector = ActivityCollector(activity, 4)
                    label = 1
                    if (FlowCalls.collect(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Ids 27 and 28 keep their bodies in separate methods, which read the outcome stored
            // at the top of this method.
            27 -> return collectItemState(result)
            28 -> return emitUiEvent(result)
            else -> {
                // Id 29, and any id without a branch above, merges the captured update into the
                // entry map under the key and writes the new map back.
                val key = tertiary as String
                val entries = (primary as ContentViewModel).entryStates
                val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    // A copy of the current map is changed and then stored, so the map held before
                    // is not modified in place.
                    @Suppress("UNCHECKED_CAST")
                    val map = LinkedHashMap(entries.getValue() as Map<String, PlaybackEntry>)
                    val previous = map.get(key)
                    val update = secondary as PlaybackEntry
                    var index = update.index
                    // An index of -1 in the update means keep the previous index. For example,
                    // update index -1 with previous index 4 stores 4, while -1 with no previous
                    // entry stores -1.
                    if (index == -1 && previous != null) {
                        index = previous.index
                    }
                    // Fields left unset in the update keep the previous entry's values.
                    val caption = update.caption ?: previous?.caption
                    // Source and ratio always come from the update and have no fallback to the
                    // previous entry.
                    val source = update.source
                    val ratio = update.ratio
                    map.put(key, PlaybackEntry(source, ratio, caption, index))
                    label = 1
                    entries.updateValue(null, map)
                    if (Unit == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
