// The pieces the live tab row (ScrollableTabs.kt) is built from.
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The live tab row's options: whether moving to the selected tab animates, and the row's content padding. */
class TabRowOptions(val scrollConfig: State<Boolean>, val rowConfig: State<PaddingValues>)

/** How a tab's content is drawn; the content provider reads it. */
interface TabContentStyle

/** Draws one tab: its item, whether it is the selected one, the style; a tap calls [onClick]. */
interface TabContentProvider {
    @Composable
    fun TabContent(item: Any?, selected: Boolean, style: TabContentStyle, onClick: () -> Unit)
}

/** How the screen lays out its tabs; the live tab row draws only in the scrollable layout. */
interface TabLayoutMode
object ScrollableTabLayout : TabLayoutMode

val LocalTabLayoutMode = staticCompositionLocalOf<TabLayoutMode> { ScrollableTabLayout }

/** Lets the screen reach the tab row's list while it is shown. */
class TabScrollHandler {
    var listState: LazyListState? = null
}

val LocalTabScrollHandler = staticCompositionLocalOf<TabScrollHandler?> { null }

/** Each item of the live tab becomes a live tab. */
fun toTabItems(items: List<PlayerDetailTodayItemTv>): ImmutableList<Any?> = items.map { LiveContent(it) }.toImmutableList()

/** The index of the live tab whose code is [code]; the first tab when none is. */
fun initialTabIndex(tabs: ImmutableList<Any?>, code: String?): Int =
    tabs.indexOfFirst { it is LiveContent && it.live.data.code == code }.coerceAtLeast(0)

@Composable
fun rememberTabListState(initialIndex: Int): LazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)

/** Hands the row's list to [handler] while the row is shown. */
@Composable
fun BindTabScrollHandler(handler: TabScrollHandler?, listState: LazyListState) {
    DisposableEffect(handler, listState) {
        handler?.listState = listState
        onDispose { if (handler?.listState === listState) handler.listState = null }
    }
}

/** Selects the tab at an index: [onTabSelected] of the row (kind 9). */
class SelectionCallback(private val onTabSelected: (Int) -> Unit, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) = onTabSelected(index)
}

/** The tab selection kept for the row's items and list; nothing here changes it. */
@Composable
fun TabSelectionEffect(tabs: ImmutableList<Any?>, listState: LazyListState, onTabSelected: (Int) -> Unit) {
}

/** The row's items with their selection callback; nothing here calls it. */
@Composable
fun TabItemsEffect(tabs: ImmutableList<Any?>, onSelect: (Int) -> Unit) {
}

/** Brings the selected tab into view, animated when the options say so. */
class ScrollToSelectedTask(
    private val listState: LazyListState,
    private val selectedIndex: Int,
    private val scrollState: State<Any?>,
    private val scrollConfig: State<Boolean>,
    private val tabs: ImmutableList<Any?>,
    private val onTabSelected: State<(Int) -> Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (selectedIndex !in tabs.indices) return
        if (scrollConfig.value) listState.animateScrollToItem(selectedIndex) else listState.scrollToItem(selectedIndex)
    }
}

/** The row's list task (kind 5): it completes. */
class ListStateTask(
    private val listState: LazyListState,
    private val scrollState: State<Any?>,
    private val tabs: ImmutableList<Any?>,
    private val scrollConfig: State<Boolean>,
    private val onTabSelected: State<(Int) -> Unit>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The row's visible-tabs task: it completes. */
class TabVisibilityTask(
    private val tabs: ImmutableList<Any?>,
    private val listState: LazyListState,
    private val onTabSelected: State<(Int) -> Unit>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** A tab of the row: the provider draws it, selected at [selectedIndex]; a tap selects it. */
class TabRowContent(
    private val options: TabRowOptions,
    private val selectedIndex: Int,
    private val style: TabContentStyle,
    private val provider: TabContentProvider,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    fun Item(index: Int, item: Any?) {
        provider.TabContent(item, index == selectedIndex, style) { onTabSelected(index) }
    }
}

/** The tabs in a horizontal list on [listState], padded by [contentPadding]. */
@Composable
fun TabRowLayout(tabs: ImmutableList<Any?>, listState: LazyListState, contentPadding: PaddingValues, modifier: Modifier?, content: TabRowContent) {
    LazyRow(modifier = modifier ?: Modifier, state = listState, contentPadding = contentPadding) {
        itemsIndexed(tabs) { index, item -> content.Item(index, item) }
    }
}
