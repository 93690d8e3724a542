package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.cj.cjhv.gs.tving.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

/** The content of UiHelpers.expandToggle's constraint layout: the arrow that shows whether the part is open. */
@Composable
fun ConstraintLayoutScope.ExpandToggleArrow(expanded: Boolean) {
    Image(
        painterResource(if (expanded) R.drawable.ic_arrow_up_bold else R.drawable.ic_arrow_down_bold),
        null,
    )
}

/** UiHelpers.expandableText's click: while the toggle is shown, the text flips between collapsed and expanded. */
class ExpandToggleAction(
    private val showToggle: androidx.compose.runtime.State<*>,
    private val collapsed: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (showToggle.value as Boolean) {
            collapsed.value = !(collapsed.value as Boolean)
        }
    }
}

/**
 * The state writers of UiHelpers: kind 8 is expandableText's text-layout callback (the overflow
 * state follows the layout's visual overflow); kind 5 is contentSection's shown effect (the
 * current onItemsShown callback is told true when the items enter and false when they leave).
 */
class StateSetter(private val kind: Int, private val state: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> {
            val shown = state as androidx.compose.runtime.State<*>
            @Suppress("UNCHECKED_CAST")
            (shown.value as (Any?) -> Any?).invoke(true)
            object : androidx.compose.runtime.DisposableEffectResult {
                override fun dispose() {
                    @Suppress("UNCHECKED_CAST")
                    (shown.value as (Any?) -> Any?).invoke(false)
                }
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (state as androidx.compose.runtime.MutableState<Any?>).value =
                (value as androidx.compose.ui.text.TextLayoutResult).hasVisualOverflow
            Unit
        }
    }
}

/** A content source bound with its read options; [bound] tells whether it is attached yet. */
class ContentBinding(
    @JvmField val source: ContentSource,
    @JvmField val options: ContentOptions,
    @JvmField var bound: Boolean,
)

/** UiHelpers.progressBar's drawing: the full track in [trackColor], then the [progress]/[total] part in [color]. */
class ProgressDrawer(
    private val progress: Int,
    private val total: Int,
    private val trackColor: Long,
    private val color: Long,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        scope.drawRect(androidx.compose.ui.graphics.Color(trackColor))
        val fraction = if (total > 0) (progress.toFloat() / total).coerceIn(0f, 1f) else 0f
        scope.drawRect(
            androidx.compose.ui.graphics.Color(color),
            size = androidx.compose.ui.geometry.Size(scope.size.width * fraction, scope.size.height),
        )
    }
}

/** The id of a catalog carousel item. */
@JvmInline
value class CarouselItemId(val value: String)

/** One item of a catalog carousel: selected by the user, or the default one shown first. */
data class CarouselItem(val id: CarouselItemId, val isSelected: Boolean, val isDefault: Boolean) {
    companion object {
        /** No item. */
        @JvmField
        val EMPTY = CarouselItem(CarouselItemId(""), false, false)
    }
}

/** A catalog main screen's state: the content's detail, its category and the carousel items. */
data class CatalogMainState(
    val info: ContentDetailDto?,
    val category: ContentCategory?,
    val items: List<CarouselItem>?,
)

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

/** What is picked in a filter section (contentSection keys its content on it). */
open class FilterSelection

/** A filter section's look (contentSection keys its content on it). */
open class FilterTheme

/** A filter section's entries: the first is the section title, the second its subtitle, all are listed. */
open class FilterGroup(@JvmField val items: List<Any?>)

/** contentSection's first visible index of its row. */
class ListDerivedValue(private val listState: androidx.compose.foundation.lazy.LazyListState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = listState.firstVisibleItemIndex
}

/** contentSection's visible item indices of its row; [lastSeen] is the last index reported. */
class ListVisibleState(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val lastSeen: androidx.compose.runtime.MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = listState.layoutInfo.visibleItemsInfo.map { it.index }
}

/** contentSection's reset: when [scrollReset] is set, the row (kind 6) or the pager (kind 7) goes back to its start. */
class ScrollToTopEffect(
    private val scrollReset: Boolean,
    private val state: Any,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (!scrollReset) return
        when (kind) {
            6 -> (state as androidx.compose.foundation.lazy.LazyListState).scrollToItem(0)
            else -> (state as androidx.compose.foundation.pager.PagerState).scrollToPage(0)
        }
    }
}

/** contentSection's row scroll report: each new first visible index goes to the current onScrolled. */
class ListScrollEffect(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val group: FilterGroup,
    private val scrolledState: androidx.compose.runtime.State<*>,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            @Suppress("UNCHECKED_CAST")
            (scrolledState.value as (Any?) -> Any?).invoke(index)
        }
    }
}

/** contentSection's pager scroll report: each new current page goes to the current onScrolled. */
class PagerScrollEffect(
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val group: FilterGroup,
    private val scrolledState: androidx.compose.runtime.State<*>,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { pagerState.currentPage }.collect { page ->
            @Suppress("UNCHECKED_CAST")
            (scrolledState.value as (Any?) -> Any?).invoke(page)
        }
    }
}

/** One entry of a filter section: its title, tapped through [onItemClick]. */
@Composable
private fun FilterEntry(item: Any?, onItemClick: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val click = onItemClick as (Any?) -> Any?
    androidx.compose.material3.Text(
        cardTitle(item),
        androidx.compose.ui.Modifier.clickable { click(item) },
    )
}

/** contentSection's row content: one entry per item of [group]. */
class FilterListContent(
    private val group: FilterGroup,
    private val previewEnabled: Boolean,
    private val scrollReset: Boolean,
    private val visibleState: androidx.compose.runtime.State<Any?>,
    private val secondaryEnabled: Boolean,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val selection: FilterSelection,
    private val detailsEnabled: Boolean,
    private val theme: FilterTheme,
    private val primaryEnabled: Boolean,
    private val onItemClick: Function1<*, *>,
    private val onItemsShown: Function1<*, *>,
    private val onScrolled: Function1<*, *>,
    private val firstVisible: androidx.compose.runtime.State<Any?>,
    private val lastSeen: androidx.compose.runtime.MutableState<Any?>,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        scope.items(group.items.size) { index -> FilterEntry(group.items[index], onItemClick) }
    }
}

/** contentSection's pager page: the item of [group] at the page. */
class FilterPagerContent(
    private val group: FilterGroup,
    private val previewEnabled: Boolean,
    private val scrollReset: Boolean,
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val secondaryEnabled: Boolean,
    private val selection: FilterSelection,
    private val detailsEnabled: Boolean,
    private val theme: FilterTheme,
    private val primaryEnabled: Boolean,
    private val onItemClick: Function1<*, *>,
    private val onItemsShown: Function1<*, *>,
    private val onScrolled: Function1<*, *>,
) : (androidx.compose.foundation.pager.PagerScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.pager.PagerScope, page: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        val block: @Composable () -> Unit = { FilterEntry(group.items.getOrNull(page), onItemClick) }
        androidx.compose.runtime.internal.composableLambdaInstance(1492348786, true, block).invoke(composer, changed)
    }
}
