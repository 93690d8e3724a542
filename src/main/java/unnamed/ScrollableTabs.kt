/*
 * Lays out a scrolling row of live tabs whose scroll position follows the selected item, plus a
 * helper that measures how much of a list item is on screen. The composable renders nothing unless
 * the scrollable layout mode is active; it derives tab items from the state's items, seeds the
 * list position from the selected item's code, and launches three effects keyed on the list state
 * and tabs that share the latest selection callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds

val ANIMATION_DURATION = 500.milliseconds

private const val INITIAL_INDEX = 0

@Composable
fun ScrollableLiveTabRow(
    state: LiveTabContainerState,
    options: TabRowOptions,
    contentStyle: TabContentStyle,
    contentProvider: TabContentProvider,
    onTabSelected: (Int) -> Unit
) {
    val items = state.items
    // Held as updated state so the long-running effects below call the newest callback without
    // being restarted when the caller passes a new lambda.
    val currentOnTabSelected = rememberUpdatedState(onTabSelected)
    if (LocalTabLayoutMode.current is ScrollableTabLayout) {
        val selectedItem = state.selectedItem
        val tabs = remember(items) { toTabItems(items) }
        val currentScrollConfig = rememberUpdatedState(options.scrollConfig.value)
        val scrollHandler = LocalTabScrollHandler.current
        val listState = rememberTabListState(initialTabIndex(tabs, selectedItem?.data?.code))
        BindTabScrollHandler(scrollHandler, listState)
        TabSelectionEffect(tabs, listState, onTabSelected)
        TabItemsEffect(tabs, remember(onTabSelected) { SelectionCallback(onTabSelected, 9) })
        val scrollState = remember(listState, tabs) { derivedStateOf(SwitchedFunction(28, listState, tabs)) }
        val selectedCode = selectedItem?.data?.code
        // indexOfFirst yields -1 when no LiveContent tab carries the selected code.
        val selectedIndex = remember(tabs, selectedCode) {
            tabs.indexOfFirst { item -> item is LiveContent && item.live.data.code == selectedItem?.data?.code }
        }
        LaunchedEffect(
            listState,
            selectedIndex,
            tabs,
            remember(listState, selectedIndex, scrollState, currentScrollConfig, tabs, currentOnTabSelected) {
                ScrollToSelectedTask(listState, selectedIndex, scrollState, currentScrollConfig, tabs, currentOnTabSelected, null)
            }
        )
        LaunchedEffect(
            listState,
            tabs,
            remember(listState, scrollState, tabs, currentScrollConfig, currentOnTabSelected) {
                ListStateTask(listState, scrollState, tabs, currentScrollConfig, currentOnTabSelected, null, 5)
            }
        )
        LaunchedEffect(
            listState,
            tabs,
            remember(tabs, listState, currentOnTabSelected) {
                TabVisibilityTask(tabs, listState, currentOnTabSelected, null)
            }
        )
        TabRowLayout(
            tabs,
            listState,
            options.rowConfig.value,
            null,
            TabRowContent(options, selectedIndex, contentStyle, contentProvider, onTabSelected)
        )
    }
}

/**
 * Returns the share of an item's size that lies inside the viewport, from 0 to 1; an item at
 * offset 80 with size 40 in a viewport from 0 to 100 overlaps by 20 pixels, giving 0.5.
 */
fun visibleFraction(item: androidx.compose.foundation.lazy.LazyListItemInfo, viewport: androidx.compose.foundation.lazy.LazyListLayoutInfo): Float {
    val span = item
    val itemSize = span.size

    // A zero-size item reports 0 instead of dividing by zero.
    return if (itemSize == 0) {
        0f
    } else {
        val itemStart = span.offset
        val itemEnd = itemStart + itemSize
        val windowStart = viewport.viewportStartOffset
        val windowEnd = viewport.viewportEndOffset

        // Determine how many pixels of the item are within the window
        val startWithinWindow = max(itemStart, windowStart)
        val endWithinWindow = min(itemEnd, windowEnd)

        val overlap = endWithinWindow - startWithinWindow

        // An item wholly outside the window gives a negative overlap, which is clamped to 0.
        val finalOverlap = if (overlap < 0) 0 else overlap

        finalOverlap.toFloat() / itemSize.toFloat()
    }
}
