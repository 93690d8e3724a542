package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/** The source AdRequestCoroutine 2 relays into its producer: a holder's flow, each value transformed and followed. */
class FlowSource(val holder: RelayFlowHolder)

/**
 * A flow with the two steps AdRequestCoroutine 2 applies to it: [transform] maps each non-null value,
 * [follow] turns the mapped value into the flow that is relayed until the next value arrives.
 */
class RelayFlowHolder(
    val flow: Flow<Any?>,
    val transform: suspend (Any?) -> Any? = { it },
    val follow: (Any?) -> Flow<Any?> = { flowOf(it) },
) {
    /** IndexedThunk case 11's form: the signal channel it sends to; its flow is the channel's signals. */
    constructor(channel: SignalChannel) : this(channel.events) {
        this.channel = channel
    }

    @JvmField
    var channel: SignalChannel = SignalChannel()
}

/** A stream of events that AdRequestCoroutine 4 hands to its handler. */
interface MessageHub {
    val events: Flow<Any?>
}

/**
 * Hands each collected value to [handler] (AdRequestCoroutine 3, 4 and 6): a suspend handler
 * (value) -> Unit, or a FlowCollector; [kind] names the variant that built it.
 */
@Suppress("UNCHECKED_CAST")
class HandlerCollector(val handler: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (handler) {
            is FlowCollector<*> -> (handler as FlowCollector<Any?>).emit(value)
            else -> (handler as suspend (Any?) -> Any?).invoke(value)
        }
    }
}

/** The player screen's view of [player] that AdRequestCoroutine 13 and 14 combine: its states, and the controls' visibility. */
class PlayerScreenController(val player: TvingExoPlayer) {
    /** Whether the player controls are shown. */
    val controlsVisible = MutableStateFlow(false)

    /** The latest combined screen values (playing, loading, quality, controls visible, and any extra flow). */
    val screenState = MutableStateFlow<List<Any?>>(emptyList())

    fun playerStates(): PlayerStates = PlayerStates(
        playback = player.isPlaying,
        buffering = player.buffering,
        loading = player.loadingFlow,
        quality = player.videoFormatFlow,
        position = player.positionFlow,
    )

    fun controlStates(): ControlStates = ControlStates(controlsVisible)
}

/** The player's state flows as the player screen reads them. */
class PlayerStates(
    val playback: Flow<Boolean>,
    val buffering: Flow<Boolean>,
    val loading: Flow<Boolean>,
    val quality: Flow<Any?>,
    val position: Flow<Long>,
)

/** The player controls' state flows. */
class ControlStates(val visibility: Flow<Boolean>)

/** Suspend calls in the compiled form: started with the caller's continuation, answering COROUTINE_SUSPENDED while they wait. */
@Suppress("UNCHECKED_CAST")
object CompiledCalls {
    /** Runs [block], resuming [continuation] with its result. */
    @JvmStatic
    fun run(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** The predicate that accepts a true value. */
    @JvmField
    val isTrue: suspend (Any?) -> Boolean = { it == true }
}
