/*
 * Runs many small coroutine bodies from one state-machine class. A constructor stores up to three
 * captured values and a case number. create copies them into a fresh instance for each start,
 * invoke runs that copy, and invokeSuspend picks the body by caseIndex and resumes it at the step
 * kept in label. The bodies scroll lazy lists, merge profile badges, wrap a block in start and
 * finish hooks, handle writes under a mutex, drive size animations, look up neighbouring
 * downloaded episodes, map request errors and re-emit download events. Before a suspending call a
 * body sets label, and first and second double as saved locals across that suspension.
 */
package unnamed

import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.room.util.performBlocking
import com.ralromex.logger.TvingLog
import java.io.File
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * Several coroutine bodies share this class; [caseIndex] selects the one that runs.
 */
class Fetch : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first step, then a case-specific number set
     * just before each suspending call. Any value a case does not expect makes it throw the
     * "resume before invoke" error.
     */
    var label: Int = 0
    /**
     * Fixed per instance; create passes it to every copy, so a restart always runs the same body.
     */
    val caseIndex: Int
    /**
     * Captured value that is set only in the constructors; the bodies read it but never write it.
     */
    val third: Any?
    var first: Any? = null
    /**
     * Like first, this is mutable because bodies use it as storage across suspension. Case 11
     * saves the write target here, and cases 7, 8, 10, 11 and 22 save values in first.
     */
    var second: Any? = null

    /**
     * Builds case 20, with the list state in third, the selection cell in first and the count cell
     * in second. Arity 2 marks this as a two-argument suspend lambda for the base class.
     */
    constructor(listState: LazyListState, selection: MutableCell, count: ReadableCell, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 20
        third = listState
        first = selection
        second = count
    }

    /**
     * Builds case 11. Only third is set; first and second stay null until the body saves the mutex
     * and the target in them.
     */
    constructor(target: WriteTarget, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 11
        third = target
    }

    /**
     * Builds case 16, with the episode in first, the view model in third and the media code in
     * second. The body treats a non-null episode as the signal to refresh the neighbour links.
     */
    constructor(episode: Episode?, viewModel: DownloadEpisodeViewModel, mediaCode: String, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 16
        first = episode
        third = viewModel
        second = mediaCode
    }

    /**
     * Generic form that leaves first null. create uses it for cases whose first is filled from the
     * lambda argument or starts empty.
     */
    constructor(second: Any?, third: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.second = second
        this.third = third
    }

    /**
     * Generic form that stores all three captured values for the given case.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Returns a new instance for each start, so label and the saved locals begin fresh while the
     * receiver keeps only the captured values. The case number decides which constructor rebuilds
     * the fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        val res = when (caseIndex) {
            // These cases take nothing from the caller's argument; all three captured fields are
            // copied unchanged.
            0, 1, 5, 6, 12, 14, 15, 17, 19, 21, 23, 24, 26 -> Fetch(first, second, third, continuation, caseIndex)
            // These cases receive their receiver through value, for example the scope that cases 7
            // and 10 read from first. So value overwrites first on the copy.
            2, 3, 4, 7, 10, 13, 18, 25 -> {
                val created = Fetch(second, third, continuation, caseIndex)
                created.first = value
                created
            }
            // Cases 8, 9 and 22 copy only second and third. first starts null and, in cases 8 and
            // 22, later holds a saved failure or flow.
            8, 9, 22 -> Fetch(second, third, continuation, caseIndex)
            // The typed constructors are reused so each copy gets the same field layout as the
            // original. The casts hold because those constructors fill exactly these fields.
            11 -> Fetch(third as WriteTarget, continuation)
            16 -> Fetch(first as Episode?, third as DownloadEpisodeViewModel, second as String, continuation)
            20 -> Fetch(third as LazyListState, first as MutableCell, second as ReadableCell, continuation)
            else -> Fetch(first, second, third, continuation, 27)
        }
        return res as Continuation<Unit>
    }

    /**
     * Starts a body by building a fresh copy with create and running its first step with a Unit
     * result. It returns either the body's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            // Cases 5 and 19 collect a flow and treat a resume at label 1 as an error. So the
            // first step's result is discarded, and the caller always sees COROUTINE_SUSPENDED.
            5, 19 -> {
                (create(value, completion as Continuation<*>) as Fetch).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as Continuation<*>) as Fetch).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on caseIndex. Most bodies call outcome.getOrThrow() on entry and on resume, so a
     * failure delivered by the resumed call is rethrown before any further step.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        return when (caseIndex) {
            // Scrolls the list in third to the element equal to second, with no offset. If the id
            // is absent, indexOf returns -1 and nothing scrolls. Example: list ["a","b","c"] with
            // id "c" gives index 2.
            0 -> {
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val list = first as List<Any?>
                    val id = second as String
                    val index = list.indexOf(id)
                    if (index != -1) {
                        val itemView = third as LazyListState
                        label = 1
                        if (ScrollCalls.scrollToItem(itemView, index, 0, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Merges a new badge for one profile into a copy of the state map and publishes the
            // copy. A watchNotiCount of -1 keeps the old count, and null selectedTags keep the old
            // tags; newfeedUnreadCount and hasPush always come from the new badge. Example: new
            // count -1 with stored 3 keeps 3, and with no stored badge it stays -1.
            1 -> {
                val profileId = second as String
                val state = (first as ProfileStore).state
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val values = state.value as Map<*, *>
                    // The copy keeps the existing entry order, and the current map is left
                    // untouched until updateState receives the copy.
                    val filtered = LinkedHashMap(values)
                    val current = filtered[profileId] as ProfileBadge?
                    val newData = third as ProfileBadge
                    val watchNotiCount = if (newData.watchNotiCount != -1) newData.watchNotiCount else current?.watchNotiCount ?: -1
                    val selectedTags = newData.selectedTags ?: current?.selectedTags
                    filtered[profileId] = ProfileBadge(newData.newfeedUnreadCount, newData.hasPush, selectedTags, watchNotiCount)
                    // label is set even though updateState is not awaited, so a resume at 1 only
                    // returns Unit.
                    label = 1
                    state.updateState(null, filtered)
                }
                Unit
            }
            // Collects the view model's event flow into a forwarding collector built from the
            // owner, the id in second and the item in third. The collect result is not checked,
            // because this case always reports COROUTINE_SUSPENDED and a resume at label 1 raises
            // an unexpected-resume error.
            5 -> {
                if (label != 0) {
                    if (label == 1) throw ResumeErrors.unexpectedResume(result)
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    outcome.getOrThrow()
                    val owner = first as EventViewModel
                    val flow = owner.events
                    label = 1
                    flow.collect(ForwardingCollector(owner, second as String, third as Item, 11), this)
                    COROUTINE_SUSPENDED
                }
            }
            // Waits for the job in second, then calls the block in third with the scope taken from
            // first. The scope is kept in first across the join and cleared before the block runs.
            // A resume at label 2 means the block has finished.
            7 -> {
                val coroutineScope: Scope
                when {
                    label == 0 -> {
                        outcome.getOrThrow()
                        coroutineScope = first as Scope
                        val flow = second as JobHandle
                        first = coroutineScope
                        label = 1
                        if (JobCalls.join(flow, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    label == 1 -> {
                        coroutineScope = first as Scope
                        outcome.getOrThrow()
                    }
                    label == 2 -> {
                        outcome.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val flowCollector = third as Function2<Any?, Any?, Any?>
                first = null
                label = 2
                if (flowCollector.invoke(coroutineScope, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Runs the block in third between the optional onStart and onFinish hooks of the hooks
            // object in second. A failure in onStart skips the block. A failure from onStart or
            // the block is stored in first while onFinish runs and is thrown afterwards, and label
            // 4 rethrows it on resume. With no failure, onFinish runs under label 3 and the case
            // returns Unit.
            8 -> {
                val scope = second as TaskHooks
                val resumedAt = label
                var failure: Throwable? = null
                when (resumedAt) {
                    0 -> {
                        outcome.getOrThrow()
                        try {
                            val onStart = scope.onStart
                            if (onStart != null) {
                                label = 1
                                if (onStart.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resumes after onStart (label 1) or after the block (label 2). A failure from
                    // either is caught here so that onFinish still runs.
                    1, 2 -> try {
                        outcome.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        outcome.getOrThrow()
                        return Unit
                    }
                    4 -> {
                        val saved = first as Throwable
                        outcome.getOrThrow()
                        throw saved
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 means the block has already run, so it is not started again. A missing
                // onStart leaves label 0 and falls straight into the block.
                if (failure == null && resumedAt != 2) {
                    try {
                        val runner = third as Function2<Any?, Any?, Any?>
                        label = 2
                        if (runner.invoke(scope, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // When onFinish is missing, the failure is thrown at once.
                if (failure != null) {
                    val onFinish = scope.onFinish
                    if (onFinish != null) {
                        first = failure
                        label = 4
                        if (onFinish.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    throw failure
                }
                val onFinish = scope.onFinish
                if (onFinish != null) {
                    label = 3
                    if (onFinish.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Runs a race block through CoroutineLauncher.runScoped, giving it an AtomicReference
            // it may fill with a job. The reference is kept in first across the suspension.
            // Afterwards, any job it holds is cancelled and the scoped result is returned.
            10 -> {
                val scope: AtomicReference<Any?>
                val scopedResult: Any?
                when {
                    label == 0 -> {
                        outcome.getOrThrow()
                        val coroutineScope = first as Scope
                        scope = AtomicReference(null)
                        val block = RaceBlock(second as Function2<Any?, Any?, Any?>, third as WatchSource, coroutineScope, scope, null, 29)
                        first = scope
                        label = 1
                        scopedResult = CoroutineLauncher.runScoped(block, this)
                        if (scopedResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    label == 1 -> {
                        scope = first as AtomicReference<Any?>
                        outcome.getOrThrow()
                        scopedResult = result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val channel = scope.get() as JobHandle?
                channel?.cancel(null)
                scopedResult
            }
            // Handles one pending write. The listener is told WAITING with the session key and the
            // session mutex is locked. Then the source value is copied into lastValue and passed
            // to any waiting continuation, and the waiter is cleared. The mutex and target go into
            // first and second so they survive the suspension in lock.
            11 -> {
                var pendingWrites = third as WriteTarget
                val mutex: MutexHandle
                if (label == 0) {
                    outcome.getOrThrow()
                    val session = pendingWrites as WriteSession
                    session.listener?.onEvent(session, WriteEvent.WAITING, session.key)
                    mutex = session.mutex
                    first = mutex
                    second = pendingWrites
                    label = 1
                    if (MutexCalls.lock(mutex, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    pendingWrites = second as WriteTarget
                    mutex = first as MutexHandle
                    outcome.getOrThrow()
                }
                // The finally block unlocks the mutex even when reading the source or resuming the
                // waiter throws, so later writes are not left waiting on it.
                try {
                    val session = pendingWrites as WriteSession
                    session.lastValue = (session.source as ValueSource).value
                    val waiter = session.waiter
                    if (waiter != null) {
                        waiter.resume((session.source as ValueSource).value)
                    }
                    // Clearing the waiter means a later write cannot resume the same continuation
                    // again.
                    session.waiter = null
                } finally {
                    mutex.unlock(null)
                }
                Unit
            }
            // Waits in awaitFirst on the size's snapshot flow, then snaps the animator in first to
            // the current size. It then sets the cell in third to true and animates to zero over
            // 300 ms with FastOutSlowInEasing. Example: a size of 120 snaps the animator to 120,
            // and it then falls to 0. Label 3 means the final animation ended.
            14 -> {
                val size = second as MutableFloatHolder
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        outcome.getOrThrow()
                        val changes = snapshotFlow(SizeReader(2, size))
                        label = 1
                        if (CommonOps.awaitFirst(changes, SizeCheck(2, 9, null), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1, 2 -> outcome.getOrThrow()
                    3 -> {
                        outcome.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // A resume at label 2 has already snapped, so it goes straight to the flag and the
                // final animation.
                if (resumedAt != 2) {
                    val animator = first as Animatable<Float, AnimationVector1D>
                    val current = size.floatValue
                    label = 2
                    if (AnimationCalls.snapTo(animator, current, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (third as MutableCell).value = true
                val animator = first as Animatable<Float, AnimationVector1D>
                val spec = tween<Float>(300, 0, FastOutSlowInEasing)
                label = 3
                if (AnimationCalls.animateTo(animator, 0.0f, spec, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Animates the animator in first to the maximum size over 250 ms, but only when that
            // size is positive, and then calls the callback in second. With a size of 0 or less,
            // the callback runs at once.
            15 -> {
                val maxSize = third as MutableFloatHolder
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    if (maxSize.floatValue > 0) {
                        val animator = first as Animatable<Float, AnimationVector1D>
                        val target = maxSize.floatValue
                        val spec = tween<Float>(250)
                        label = 1
                        if (AnimationCalls.animateTo(animator, target, spec, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                (second as Function0<Any?>).invoke()
                Unit
            }
            // With an episode, recomputes the previous and next episode links for the media code
            // and returns. Without one, and when the settings are enabled, it collects the watch
            // history for that media code instead.
            16 -> {
                val oldMediaData = second as String
                val viewModel = third as DownloadEpisodeViewModel
                val profiles = viewModel.profiles
                val episodes = viewModel.episodes
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    if ((first as Episode?) != null) {
                        val previous = viewModel.previousEpisode
                        var expected: Any?
                        var episode: Media2?
                        var source: LinkSource
                        // Each pass reads the current link and looks up the cached media for the
                        // current account. It then queries the downloaded item one sequence lower
                        // in the same program and retries if the value changed before
                        // compareAndSet. Example: cached sequence 5 looks up sequence 4, and if
                        // none exists the link becomes null.
                        do {
                            expected = previous.value
                            val profileId = profiles.currentAccount().userNo
                            val found = episodes.findCachedMedia(profileId, oldMediaData)
                            episode = if (found != null) {
                                performBlocking(episodes.database, true, false, DownloadMediaQuery(found.sequence - 1, profileId, episodes, found.programCode)) as Media2?
                            } else {
                                null
                            }
                            source = LinkSource.DEFAULT
                        } while (!previous.compareAndSet(expected, if (episode != null) EpisodeLink(episode.mediaCode, episode.sequence, source) else null))
                        // Uses the same retry pattern for sequence + 1, reusing the DEFAULT source
                        // from the loop above. The case ends once this set succeeds, so the
                        // history collection below is skipped.
                        val next = viewModel.nextEpisode
                        while (true) {
                            val current = next.value
                            val profileId = profiles.currentAccount().userNo
                            val found = episodes.findCachedMedia(profileId, oldMediaData)
                            val following = if (found != null) {
                                performBlocking(episodes.database, true, false, DownloadMediaQuery(found.sequence + 1, profileId, episodes, found.programCode)) as Media2?
                            } else {
                                null
                            }
                            if (next.compareAndSet(current, if (following != null) EpisodeLink(following.mediaCode, following.sequence, source) else null)) {
                                return Unit
                            }
                        }
                    }
                    if (viewModel.settings.isEnabled()) {
                        val history = viewModel.history
                        val flow = history.observe(oldMediaData, true)
                        label = 1
                        if (flow.collect(EpisodeStateCollector(viewModel, 10), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Loads detail data for the key in second with the map in third and feeds each
            // emission to a collector bound to the view model. The case ends when that flow
            // completes.
            17 -> {
                val viewModel = first as DownloadEpisodeViewModel
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val source = viewModel.detailSource
                    val flow = source.load(second as ContentKey, third as Map<*, *>)
                    label = 1
                    if (flow.collect(EpisodeStateCollector(viewModel, 15), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Runs the block in second and turns a failure from it into a mapped error. An
            // IOException goes through ErrorMapper.mapRequest, an HttpException goes through the
            // loader's errorMapper, and any other throwable is thrown unchanged. Wrapping failures
            // in ResultFailure lets a suspended block and an immediate block share one path.
            18 -> {
                // This local hides the parameter of the same name and holds either the block's
                // value or a ResultFailure.
                val outcome: Any? = when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val block = second as Function1<Any?, Any?>
                        try {
                            first = null
                            label = 1
                            val value = block.invoke(this)
                            if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            value
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    1 -> try {
                        outcome.getOrThrow()
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val instance = third as AdConfigLoader
                val failure = ResultValue.exceptionOf(outcome)
                if (failure != null) {
                    throw when (failure) {
                        is java.io.IOException -> ErrorMapper.mapRequest(failure)
                        is retrofit2.HttpException -> (instance.errorMapper as ErrorMapper).mapResponse(failure)
                        else -> failure
                    }
                }
                // Reached only when exceptionOf found no failure, so the value is returned as it
                // is.
                ResultChecks.throwOnFailure(outcome)
                outcome
            }
            // Follows the same pattern as case 5: it collects the controller's event flow into a
            // collector bound to the two cells and always reports COROUTINE_SUSPENDED.
            19 -> {
                if (label != 0) {
                    if (label == 1) throw ResumeErrors.unexpectedResume(result)
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    outcome.getOrThrow()
                    val flow = (first as DownloadController).events
                    label = 1
                    flow.collect(PairCollector(second as MutableCell, third as MutableCell, 2), this)
                    COROUTINE_SUSPENDED
                }
            }
            // Turns reads of the list state into a snapshot flow and collects it with the
            // selection and count cells. The case finishes only if that flow completes.
            20 -> {
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val listState = third as LazyListState
                    val changes = snapshotFlow(ItemReader(listState, 1))
                    label = 1
                    if (changes.collect(IndexedCollector(7, first as MutableCell, second as ReadableCell), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Acts on the download phase only when the numeric value of the cell in third is not
            // zero. ReadyPhase runs the block in second, and IdlePhase does nothing. Any other
            // phase goes to WhenBranches.fail, and the case returns null.
            21 -> {
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val isCurrentDownload = third as ReadableCell
                    if ((isCurrentDownload.value as Number).toInt() == 0) return Unit
                    val phase = (first as MutableCell).value as DownloadPhase
                    if (phase == ReadyPhase) {
                        val block = second as Function1<Any?, Any?>
                        label = 1
                        if (block.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else if (phase != IdlePhase) {
                        WhenBranches.fail()
                        return null
                    }
                }
                Unit
            }
            // Re-emits a download event on the controller's flow. A non-completed event goes out
            // unchanged under label 3. A completed event is replaced by a CompletedEvent carrying
            // the id from the download service and is emitted under label 2. The flow is kept in
            // first while the id is awaited.
            22 -> {
                val emitDownloadedProductIds: EventFlow
                val downloadedId: Any?
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val downloadEvent = second as DownloadEvent
                        val isCompleted = downloadEvent is CompletedEvent
                        val controller = third as DownloadController
                        emitDownloadedProductIds = controller.events
                        if (!isCompleted) {
                            label = 3
                            if (emitDownloadedProductIds.emit(downloadEvent, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        }
                        val services = controller.services
                        first = emitDownloadedProductIds
                        label = 1
                        val service = services.downloadService as DownloadService
                        // Suspends until the service reports the downloaded id.
                        val waiter = CancellableWaiter(1, this.intercepted())
                        // The waiter suspends until the service forwards the downloaded id. When
                        // the service has no connection, it is resumed at once with no id.
                        waiter.initCancellability()
                        val connection = service.connection
                        if (connection != null) {
                            val forwarder = ResultForwarder(waiter)
                            connection.connect()
                            // connect is called on the current thread, and the task that uses the
                            // forwarder is then posted to the main thread.
                            MainThread.post(ConnectTask(1, connection, forwarder))
                        } else {
                            waiter.resume(null)
                        }
                        // getResult returns the id at once when the waiter was already resumed,
                        // which gives null on the no-connection path, and returns
                        // COROUTINE_SUSPENDED otherwise.
                        downloadedId = waiter.getResult()
                        if (downloadedId == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        emitDownloadedProductIds = first as EventFlow
                        outcome.getOrThrow()
                        downloadedId = result
                    }
                    2 -> {
                        outcome.getOrThrow()
                        return Unit
                    }
                    3 -> {
                        outcome.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // A null id is still emitted, as a CompletedEvent with no id.
                val completed = CompletedEvent(downloadedId as Long?)
                first = null
                label = 2
                if (emitDownloadedProductIds.emit(completed, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Brings the element equal to second into view. If its item is visible, the list
            // scrolls by the gap between the item's centre and the viewport's centre; otherwise it
            // jumps to the item with no offset. An element not in the list does nothing.
            23 -> {
                val itemView = third as LazyListState
                if (label == 0) {
                    outcome.getOrThrow()
                    val index = (first as List<Any?>).indexOf(second)
                    if (index == -1) return Unit
                    val offsetRange = itemView.layoutInfo
                    val offset = offsetRange.visibleItemsInfo.firstOrNull { it.index == index }
                    if (offset != null) {
                        val visible = offset
                        val center = visible.size / 2 + visible.offset
                        val viewportEnd = offsetRange.viewportEndOffset
                        val viewportStart = offsetRange.viewportStartOffset
                        // Example: item offset 400 and size 100 give a centre of 450. A viewport
                        // from 0 to 1000 has its centre at 500, so distance is -50 and the list
                        // scrolls back 50 pixels to centre the item.
                        val distance = (center - ((viewportEnd - viewportStart) / 2 + viewportStart)).toFloat()
                        label = 1
                        if (ScrollCalls.animateScrollBy(itemView, distance, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        label = 2
                        if (ScrollCalls.scrollToItem(itemView, index, 0, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1 && label != 2) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                }
                Unit
            }
            // This case and any unlisted case number throw at once instead of running a body.
            24 -> error("Fetch case $caseIndex is a second copy of ControllerHolder.saveToAlbum's save coroutine: see FetchCompiledCopy.kt")
            else -> error("Fetch case $caseIndex is a library lambda: see FetchLibraryCopy.kt")
        }
    }
}
