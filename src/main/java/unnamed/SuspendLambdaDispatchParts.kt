// The owners and steps that SuspendLambdaDispatch's cases run on.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs [block] as a step of the compiled coroutine [completion]: its result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
internal fun runSuspendStep(completion: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

/**
 * A compiled-lambda-shaped suspend step of one argument: each call runs [run] with the argument
 * in a fresh copy, so a running step's state is never shared.
 */
abstract class SuspendStepLambda(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var argument: Any? = null
    private var stepLabel = 0

    abstract fun copy(completion: Continuation<Any?>): SuspendStepLambda
    abstract suspend fun run(argument: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val step = copy(completion as Continuation<Any?>)
        step.argument = value
        return step as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendStepLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (stepLabel == 0) {
            result.getOrThrow()
            stepLabel = 1
            return runSuspendStep(this) { run(argument) }
        }
        return result.getOrThrow()
    }
}

/** Kotlin's onEach in the compiled call form: [action] runs on each value before it goes on. */
@Suppress("UNCHECKED_CAST")
fun CommonHelpers.Companion.onEach(flow: Flow<Any?>, action: Function2<Any?, Continuation<Any?>, Any?>): Flow<Any?> =
    flow.onEach(action as suspend (Any?) -> Unit)

/** Collects the flow that [collector]'s kind reads from its screen-state provider (as ScreenStateProvider2's observers do). */
fun CommonHelpers.Companion.collectAll(collector: StateCollector, completion: Continuation<*>): Any? =
    runSuspendStep(completion) {
        val provider = collector.owner
        if (collector.type == 0) {
            provider.preferences.fullscreenState.collect(collector)
        } else {
            provider.sizeFlow.windowLayoutInfo(provider.activity).collect(collector)
        }
    }

/** Compose's spring with its default mask: bit 1 leaves the damping ratio at its default. */
fun CommonHelpers.Companion.spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): AnimationSpec<Float> =
    androidx.compose.animation.core.spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        stiffness,
        visibilityThreshold
    )

/** Waits for the next frame of this clock and runs [onFrame] with its time. */
fun MonotonicFrameClock?.withFrame(onFrame: (Long) -> Any?, completion: Continuation<*>): Any? {
    val clock = this ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.")
    return runSuspendStep(completion) { clock.withFrameNanos(onFrame) }
}

/** One page of the FAQs of a category, as the FAQ tab loads them (the operator repository). */
interface ProgressSource {
    suspend fun loadItems(page: Int, pageSize: Int, category: String): FaqList
}

/**
 * The FAQ tab's view model (SwitchingProvider case 4): the FAQs of the category in the fragment's
 * arguments ("categoryCode"), a page of [PAGE_SIZE] at a time. Page requests go on [updates]; each
 * request is first recorded ([onUpdate]), and the newest one is loaded ([onLatest], an older load
 * is cancelled), its page published on [content]. Its collector is SuspendLambdaDispatch case 7.
 */
class ProgressObserver(
    val state: SavedStateHandle,
    val progressSource: ProgressSource,
) : BaseViewModel() {
    private val category: String = state.get<String>("categoryCode") ?: ""
    private val pageRequests = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 1)
    private var requestedPage = 1

    val updates: Flow<Any?> = pageRequests

    /** The loaded pages, one at a time; the newest is kept for a list that starts observing later. */
    @JvmField val content = MutableSharedFlow<FaqList>(replay = 1)

    val onUpdate: suspend (Any?) -> Unit = { page -> requestedPage = page as Int }

    val onLatest: suspend (Any?) -> Unit = { page ->
        try {
            content.emit(progressSource.loadItems(page as Int, PAGE_SIZE, category))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            com.ralromex.logger.TvingLog.e(e)
        }
    }

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SuspendLambdaDispatch(this, null, 7) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        pageRequests.tryEmit(1)
    }

    /** The list's "more" row: the page after the last one asked for. */
    fun loadMore() {
        pageRequests.tryEmit(requestedPage + 1)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** The step that hands each progress update to its observer (kind 2). */
class FlowStepLambda(val kind: Int, completion: Continuation<Any?>?, val observer: ProgressObserver) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = FlowStepLambda(kind, completion, observer)
    override suspend fun run(argument: Any?): Any? {
        observer.onUpdate(argument)
        return Unit
    }
}

/** The step that handles the newest progress update (kind 4). */
class PlaybackSyncLambda(val observer: ProgressObserver, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = PlaybackSyncLambda(observer, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        observer.onLatest(argument)
        return Unit
    }
}

/** Syncs a session once per run: [syncSession] is the sync itself. */
class SessionSyncer(private val syncSession: suspend () -> Unit) {
    companion object {
        @JvmStatic
        fun sync(syncer: SessionSyncer, completion: Continuation<*>): Any? =
            runSuspendStep(completion) { syncer.syncSession() }
    }
}

/** Polls one value at a time from [channel]. */
class ChannelPoller(val channel: ReceiveChannel<Any?>)

/** One value received from a channel; null when the channel was closed. */
class ReceiveResult(val value: Any?)

/** The content menu bottom sheet: its width follows the screen state from [screenStateProvider]. */
open class ScreenStateController : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    @javax.inject.Inject
    lateinit var screenStateProvider: ScreenStateProvider
}

/** The error a collection that must never end reports when it ends all the same. */
object FailureWrapper {
    @JvmStatic
    fun wrap(result: Any?): Throwable = result as? Throwable ?: IllegalStateException("The flow collection ended.")
}

/** Events that others send to the download player: a close request ends the player. */
class DownloadBusEvents {
    val source = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    fun send(event: Any?): Boolean = source.tryEmit(event)
}

/** The download player's event bus. */
object DownloadEventBus {
    @JvmField
    val events = DownloadBusEvents()
}

/** Watches the network connection: [observeConnection] runs the watch until it is cancelled. */
class ConnectionMonitor(private val observeConnection: suspend () -> Unit) {
    companion object {
        @JvmStatic
        fun observe(monitor: ConnectionMonitor, completion: Continuation<*>): Any? =
            runSuspendStep(completion) { monitor.observeConnection() }
    }
}

/** Observes a list item on each frame: [onFrame] gets the frame time; [controller] holds the item shown now. */
open class ListItemObserver(val onFrame: (Long) -> Unit, val controller: ListItemController = ListItemController())

/** The list item shown now: [state] holds it (null once it is released). */
class ListItemController(val state: MutableState<Any?> = mutableStateOf(null)) {
    fun current(): Any? = state.value
}

/** Hands each frame time to its list item observer. */
class ObserverHolder(@JvmField val observer: ListItemObserver) : (Long) -> Any? {
    /** The dispatcher target a registration was added to when there is no observer (ListenerRemover case 0). */
    @JvmField
    var target: Any? = null

    override fun invoke(frameTimeNanos: Long): Any? {
        observer.onFrame(frameTimeNanos)
        return Unit
    }
}

/** Runs a float animation (springs [config] back to 0). */
class AnimationRunner(val config: AnimationState<Float, AnimationVector1D>)
