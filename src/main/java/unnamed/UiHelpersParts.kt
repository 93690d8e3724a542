// The parts that UiHelpers' functions use: the catalog's main state, the expandable text's toggle, the filter
// group section (its list and pager contents and their effects) and the progress bar's drawing.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.cj.cjhv.gs.tving.R

/** The catalog's main screen state: its content info, category and carousel items. */
data class CatalogMainState(val info: CatalogInfo?, val category: ContentCategory, val items: List<CarouselItem>?)

/** The catalog content's info: its type code. */
data class CatalogInfo(val typeCode: String?)

/** A carousel item's id. */
data class CarouselItemId(val value: String)

/** A catalog carousel item: its id, and whether it is selected or the default one. */
data class CarouselItem(val id: CarouselItemId, val isSelected: Boolean, val isDefault: Boolean) {
    companion object {
        @JvmField val EMPTY = CarouselItem(CarouselItemId(""), false, false)
    }
}

/** The expandable text's tap: while the toggle shows, collapses or expands the text. */
class ExpandToggleAction(private val showToggle: State<*>, private val collapsed: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (showToggle.value as Boolean) collapsed.value = !(collapsed.value as Boolean)
    }
}

/**
 * Writes into a state: kind 8 is the text layout callback, which keeps whether the text overflows; kind 5 is the
 * disposable effect that tells the latest shown-callback that the items are shown.
 */
class StateSetter(private val kind: Int, private val state: State<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> {
            (state as MutableState<Any?>).value = (p1 as TextLayoutResult).hasVisualOverflow
            Unit
        }
        else -> {
            (state.value as (Any?) -> Any?).invoke(Unit)
            (p1 as DisposableEffectScope).onDispose { }
        }
    }
}

/** The selection a filter section shows. */
interface FilterSelection

/** A filter section's look. */
interface FilterTheme

/** A filter group: its items (it is their list). */
class FilterGroup(val items: List<Any?>) : List<Any?> by items

/** The list's first visible item. */
class ListDerivedValue(private val listState: LazyListState, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}

/** The indices of the list's visible items. */
class ListVisibleState(private val listState: LazyListState, private val lastSeen: MutableState<Any?>) : () -> List<Int> {
    override fun invoke(): List<Int> = listState.layoutInfo.visibleItemsInfo.map { it.index }
}

/** Scrolls a list (kind 6) or a pager (kind 7) back to its start when [reset] is set. */
class ScrollToTopEffect(private val reset: Boolean, private val state: Any, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!reset) return
        if (kind == 6) (state as LazyListState).scrollToItem(0) else (state as PagerState).scrollToPage(0)
    }
}

/** Tells the latest scrolled-callback each new first visible item of the list. */
class ListScrollEffect(private val listState: LazyListState, private val group: FilterGroup, private val onScrolled: State<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { (onScrolled.value as (Any?) -> Any?).invoke(it) }
    }
}

/** Tells the latest scrolled-callback each new current page of the pager. */
class PagerScrollEffect(private val pagerState: PagerState, private val group: FilterGroup, private val onScrolled: State<*>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect { (onScrolled.value as (Any?) -> Any?).invoke(it) }
    }
}

/** The filter group's items in a lazy row; a tap hands the item to onItemClick. */
class FilterListContent(
    private val group: FilterGroup, private val previewEnabled: Boolean, private val scrollReset: Boolean, private val visible: State<*>,
    private val secondaryEnabled: Boolean, private val listState: LazyListState, private val selection: FilterSelection,
    private val detailsEnabled: Boolean, private val theme: FilterTheme, private val primaryEnabled: Boolean,
    private val onItemClick: Function1<*, *>, private val onItemsShown: Function1<*, *>, private val onScrolled: Function1<*, *>,
    private val firstVisible: State<*>, private val lastSeen: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(group.items) { _, item ->
            Box(Modifier.clickable { (onItemClick as (Any?) -> Any?).invoke(item) }) { Text(item.toString()) }
        }
    }
}

/** The filter group's item on a pager page; a tap hands the item to onItemClick. */
class FilterPagerContent(
    private val group: FilterGroup, private val previewEnabled: Boolean, private val scrollReset: Boolean, private val pagerState: PagerState,
    private val secondaryEnabled: Boolean, private val selection: FilterSelection, private val detailsEnabled: Boolean, private val theme: FilterTheme,
    private val primaryEnabled: Boolean, private val onItemClick: Function1<*, *>, private val onItemsShown: Function1<*, *>,
    private val onScrolled: Function1<*, *>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) = composeBody(1492348787, composer, changed) {
        val item = group.items[page]
        Box(Modifier.clickable { (onItemClick as (Any?) -> Any?).invoke(item) }) { Text(item.toString()) }
    }
}

/** Draws the progress bar: the track in [trackColor], then [progress] of [total] in [color]. */
class ProgressDrawer(private val progress: Int, private val total: Int, private val trackColor: Long, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(trackColor.toULong()))
        if (total > 0) {
            val fraction = (progress.toFloat() / total).coerceIn(0f, 1f)
            scope.drawRect(Color(color.toULong()), Offset.Zero, Size(scope.size.width * fraction, scope.size.height))
        }
    }
}

/** A size in whole and fractional units of [bytesPerUnit] bytes each. */
interface ByteQuantity {
    fun count(): Int
    fun fractionalCount(): Float
    fun bytesPerUnit(): Long
}

/** A content source bound to its options; [bound] tells whether the binding is active. */
class ContentBinding(val source: ContentSource, val options: ContentOptions, val bound: Boolean)

/** The content of UiHelpers.expandToggle's constraint layout: the arrow that shows whether the part is open. */
@Composable
fun ConstraintLayoutScope.ExpandToggleArrow(expanded: Boolean) {
    Image(
        painterResource(if (expanded) R.drawable.ic_arrow_up_bold else R.drawable.ic_arrow_down_bold),
        null,
    )
}

/** A shared flow that UiHelpers.withErrorHandling guards. */
typealias BlockFlow = kotlinx.coroutines.flow.SharedFlow<Any?>

/** The retry rule of withErrorHandling: an I/O failure is retried, up to [maxAttempts] times. */
class RetryBlock(@JvmField val maxAttempts: Int, private val kind: Int, private val completion: kotlin.coroutines.Continuation<*>?) {
    fun shouldRetry(cause: Throwable, attempt: Long): Boolean = attempt < maxAttempts && cause is java.io.IOException
}

/** [upstream] retried by [retry]'s rule. */
class FlowWithBlock(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val retry: RetryBlock) :
    kotlinx.coroutines.flow.Flow<Any?> by upstream.retryWhen({ cause, attempt -> retry.shouldRetry(cause, attempt) })

/** The catch step of withErrorHandling: the failure is logged and the flow ends. */
class CatchBlock(private val arity: Int, private val kind: Int, private val completion: kotlin.coroutines.Continuation<*>?) {
    fun handle(cause: Throwable) {
        com.ralromex.logger.TvingLog.d(cause.toString())
    }
}

/** [upstream] whose failure goes to [catcher] instead of the collector. */
class CatchingFlow(private val kind: Int, private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val catcher: CatchBlock) :
    kotlinx.coroutines.flow.Flow<Any?> by upstream.catch({ cause -> catcher.handle(cause) })
