package unnamed

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.Continuation

/*
 * More of what MultiCaseSuspendLambda2's ids work with: the overlay's event source (id 17), the
 * sheet it slides away (id 18), the progress and detail holders (ids 19, 20) and the scroll wait
 * before a pending action (id 21).
 */

/** A screen whose overlay events the overlay collects (id 17). Named apart from OverlayHost (the activity's overlay refresh). */
interface OverlayEventHost {
    val events: Flow<Any?>
}

/** The vertical offset of a sheet, in pixels. */
interface SheetOffset {
    fun current(): Float

    fun update(value: Float)
}

/** A sheet the overlay slides back to its rest position before it hides (id 18). */
interface SheetHolder {
    val offset: SheetOffset
}

/** Moves the sheet with each animated offset value (kind 12). */
class OffsetUpdater(private val sheet: SheetHolder, private val kind: Int) : Function2<Float, Float, Unit> {
    override fun invoke(value: Float, velocity: Float) = sheet.offset.update(value)
}

/** The overlay controller's follow-up after its sheet is hidden (kind 23); it completes. */
class ControllerSuspendLambda(
    private val controller: OverlayController,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** What a progress state is shown on (id 19); it is handed on to the pair collector. */
interface ProgressHolder

/** The repository a detail holder queries by key. */
interface ItemRepository

/** A detail screen's holder: its repository is queried by key (id 20). */
interface DetailHolder {
    val repository: ItemRepository
}

/** The query of [repository] for [key] (kind 22), as a flow body; nothing shows what it emits, so it completes. */
class RepositoryQueryLambda(
    private val repository: ItemRepository,
    private val key: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** The compiled flow body's call (collector, continuation): it completes at once. */
    override fun invoke(collector: Any?, continuation: Any?): Any? = Unit
}

/** Whether the list is scrolling (kind 24), for the snapshot flow id 21 waits on. */
class ScrollStateReader(private val scrollState: ScrollState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = scrollState.isScrollInProgress
}

/** The scroll states in which the list stands still (kind 0): a pending action runs on the first. */
@Suppress("UNCHECKED_CAST")
class FilteringFlow(source: Flow<*>, private val kind: Int) : Flow<Any?> by (source as Flow<Any?>).filter({ it == false })
