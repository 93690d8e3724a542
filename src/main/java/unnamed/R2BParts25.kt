package unnamed

import androidx.compose.ui.geometry.Offset

/** Packs coordinates into one Long word, the way the geometry value classes hold them. */
object PackedValues {
    /** x in the high 32 bits, y in the low 32 bits, both as float bits. */
    @JvmStatic
    fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Four 16-bit parts (start, top, end, bottom), start in the high bits. */
    @JvmStatic
    fun pack(a: Int, b: Int, c: Int, d: Int): Long =
        ((a.toLong() and 0xFFFF) shl 48) or ((b.toLong() and 0xFFFF) shl 32) or
            ((c.toLong() and 0xFFFF) shl 16) or (d.toLong() and 0xFFFF)
}

/** A text change handed to a [TextHolder]. */
data class TextUpdate(val text: CharSequence)

/** Receives text updates. */
fun interface TextHolder {
    fun onUpdate(update: TextUpdate)
}

/** Top-left corner of the texture made for [value]. */
fun RenderSurface.positionOf(value: UiStateValue): Offset = createTexture(value).topLeft

/** A screen surface whose current [SurfaceState] the router shows. */
interface Surface2 {
    val surfaceState: SurfaceState
}

/** Which screen a surface shows: its route name. */
data class SurfaceState(val route: String)

/** The screens a surface can show, by route name. */
class SurfaceLayout(@JvmField val screens: Map<String, Function2<Composer, Int, Unit>>)

/** Shows the screen of the layout that the state's route names; an unknown route shows nothing. */
object ScreenRouter {
    @JvmStatic
    fun render(layout: SurfaceLayout, state: SurfaceState, composer: Composer, changed: Int) {
        composer.startReplaceGroup(state.route.hashCode())
        layout.screens[state.route]?.invoke(composer, changed and 0xE)
        composer.endReplaceGroup()
    }
}

/**
 * State readers and callbacks merged into one class: [kind] selects the body, [target] is the
 * captured state.
 */
@Suppress("UNCHECKED_CAST")
class StateLambda(private val kind: Int, private val target: Any?) : () -> Any?, (Any?) -> Any? {

    constructor(target: Any?, kind: Int) : this(kind, target)

    constructor(kind: Int) : this(kind, null)

    /** Kind 2 reads the surface's current state; kind 4 toggles a boolean state. */
    override fun invoke(): Any? = when (kind) {
        2 -> (target as Surface2).surfaceState
        4 -> {
            val state = target as androidx.compose.runtime.MutableState<Boolean>
            state.value = !state.value
            Unit
        }
        else -> throw IllegalStateException("StateLambda kind $kind takes an argument")
    }

    /** Kind 13 writes the argument into the captured state. */
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> {
            (target as androidx.compose.runtime.MutableState<Any?>).value = value
            Unit
        }
        else -> throw IllegalStateException("StateLambda kind $kind takes no argument")
    }
}

/** The live player screen's selection effect (kind 5): keyed by the schedule's selected slot; it completes. */
class StateSyncTask(
    private val screenState: androidx.compose.runtime.State<*>,
    private val scheduleState: androidx.compose.runtime.State<*>,
    private val fragment: LivePlayerFragment,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/** The live player screen's overlay effect (kind 5), keyed by lifecycle; it completes. */
class OverlaySyncTask(
    private val fragment: LivePlayerFragment,
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val overlayState: OverlayVisibilityHolder,
    private val screenState: androidx.compose.runtime.State<*>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val sheetController: SheetController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/** The live player screen's compose-view effect (kind 11), keyed by lifecycle; it completes. */
class ComposeViewTask(
    private val fragment: LivePlayerFragment,
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val composeView: androidx.compose.ui.platform.ComposeView,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/** The live player screen's bottom-sheet effect (kind 6), keyed by lifecycle; it completes. */
class SheetTask(
    private val fragment: LivePlayerFragment,
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val screenState: androidx.compose.runtime.State<*>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val sheetController: SheetController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/** The live player screen's talk-channel effect (kind 24), keyed by the channel id; it completes. */
class ChannelTask(
    private val channelId: String?,
    private val fragment: LivePlayerFragment,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/**
 * Combines its source flows (combine of kotlinx.coroutines): each time any source emits, the latest
 * values of all go through [transform] — a suspend (a, b) function for two sources, a suspend
 * (values array) function for an array of sources — or, when [transform] is no function, are
 * emitted as a Pair (two sources) or a List.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow private constructor(
    private val sources: List<kotlinx.coroutines.flow.Flow<Any?>>,
    private val transform: Any?,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<Any?> {

    constructor(first: kotlinx.coroutines.flow.Flow<*>, second: kotlinx.coroutines.flow.Flow<*>, transform: Any?, kind: Int) :
        this(listOf(first, second) as List<kotlinx.coroutines.flow.Flow<Any?>>, transform, kind)

    constructor(kind: Int, sources: Array<out kotlinx.coroutines.flow.Flow<*>>, transform: Any?) :
        this(sources.toList() as List<kotlinx.coroutines.flow.Flow<Any?>>, transform, kind)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        kotlinx.coroutines.flow.combine(sources) { values -> combineValues(values) }.collect(collector)
    }

    private suspend fun combineValues(values: Array<Any?>): Any? {
        val function = transform
        return when {
            values.size == 2 && function is Function3<*, *, *, *> ->
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (function as Function3<Any?, Any?, kotlin.coroutines.Continuation<Any?>, Any?>)(values[0], values[1], cont)
                }
            function is Function2<*, *, *> ->
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (function as Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>)(values, cont)
                }
            values.size == 2 -> Pair(values[0], values[1])
            else -> values.toList()
        }
    }
}

/**
 * A flow operator over [source]: kind 8 starts with one Unit (so a refresh trigger fires once at
 * start before any refresh event), any other kind passes the values through.
 */
class WagNumber(private val source: kotlinx.coroutines.flow.Flow<*>, private val kind: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        if (kind == 8) collector.emit(Unit)
        source.collect { collector.emit(it) }
    }
}

/** The pairing transform of a two-source combine (kind 3): (trigger, mode) becomes a Pair. */
class AppUtils3(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}

/**
 * The live menu's board source (kind 0): for each (refresh trigger, api url) pair, a flow of the one
 * board load for that url.
 */
class CombinedSource(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?, private val owner: LiveMenuViewModel) :
    suspend (Any?) -> kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun invoke(value: Any?): kotlinx.coroutines.flow.Flow<Any?> {
        val apiUrl = (value as? Pair<*, *>)?.second as String?
        return kotlinx.coroutines.flow.flow { emit(owner.loadBoard(apiUrl)) }
    }
}
