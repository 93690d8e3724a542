/*
 * Lays out a row of tabs, then places an indicator over them, then scrolls the row so the selected
 * tab sits centred. Items are placed left to right from startOffset. Each one's offset and its a
 * value are recorded in dp as TabBounds, and that list is handed to the indicator content through
 * subcomposition. The indicator is measured at the exact size held in the shared widthPx and
 * heightPx cells. TabScrollData is shared across layout passes: its selectedTab is updated here,
 * so a scroll is launched only when the selection actually changes.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class ScrollIndicatorUpdater(
    private val startOffset: Int,
    private val items: ArrayList<tka>,
    private val subcomposeScope: IndicatorMeasureScope,
    private val scrollState: TabScrollData,
    private val selectedIndex: Int,
    private val content: e82,
    private val widthPx: Ref.IntRef,
    private val heightPx: Ref.IntRef,
) : Function1<PlacingScope, Unit> {
    override fun invoke(
        layout: PlacingScope,
    ) {
        val positions = ArrayList<TabBounds>()
        var xOffset = startOffset
        for (item in items) {
            layout.placeAt(item, xOffset, 0)
            positions.add(
                TabBounds(
                    layout.toDp(xOffset),
                    layout.toDp(item.a),
                ),
            )
            // Each item starts where the previous one ended, so the positions list is contiguous
            // and ordered.
            xOffset += item.a
        }
        val indicatorMeasurables =
            subcomposeScope.subcompose(
                TabSlot.Indicator,
                e82(
                    -1387479442,
                    ComposeLambda4(4, content, positions),
                    true,
                ),
            )
        for (measurable in indicatorMeasurables) {
            val width = widthPx.element
            val height = heightPx.element
            // Both sizes are re-read from the shared cells for each indicator and must be
            // non-negative, or constraint creation would be invalid.
            if (!((width >= 0) and (height >= 0))) {
                throwIllegalArgument("width and height must be >= 0")
            }
            layout.placeAt(
                measurable.measure(constraintsOf(width, width, height, height)),
                0,
                0,
            )
        }
        // When the selection changes, scroll so the selected item is centered within the scrollable range.
        val tabData = scrollState
        val state = tabData.scrollState
        // Comparing against the stored selection keeps repeated layout passes from restarting the
        // scroll animation.
        if (tabData.selectedTab != selectedIndex) {
            tabData.selectedTab = selectedIndex
            val selected = positions.getOrNull(selectedIndex)
            if (selected != null) {
                val last = positions.last()
                // Example: with startOffset 0 and the last tab ending at 500px, totalWidth is 500,
                // and a maximum scroll value of 200 leaves a viewportWidth of 300.
                val totalWidth = subcomposeScope.roundToPx(last.left + last.width) + startOffset
                val viewportWidth = totalWidth - state.maxValueState.intValue
                // Continuing the example, a selected tab at 240px that is 60px wide gives a target
                // of 240 - (150 - 30) = 120.
                val target = subcomposeScope.roundToPx(selected.left) -
                    (viewportWidth / 2 - subcomposeScope.roundToPx(selected.width) / 2)
                val maxOffset = totalWidth - viewportWidth
                // Clamped to the range from 0 to the maximum scroll, which is 200 here, so 120
                // stays; a negative maximum collapses the range to 0.
                val offset = target.coerceIn(0, if (maxOffset < 0) 0 else maxOffset)
                // No animation is launched when the row already sits at the target offset.
                if (state.valueState.intValue != offset) {
                    tabData.coroutineScope.launch {
                        tabData.scrollState.animateScrollTo(offset)
                    }
                }
            }
        }
    }
}
