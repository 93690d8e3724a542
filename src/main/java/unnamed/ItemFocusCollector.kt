/*
 * Runs one suspending step for a scrolling list, and which step depends on the secondary
 * constructor that built it: the three-argument form scrolls to and focuses the selected item, the
 * five-argument form either calls a callback for each schedule card or keeps collecting
 * snapshot-state changes. The private primary constructor keeps every argument in loosely typed
 * shared fields, so playerIntent and capture hold different types per mode and run casts them
 * back. The focus mode reads a frame clock from the calling coroutine's context.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.coroutineContext

/**
 * Coroutine body with two modes: [selector] 0 moves focus to the first selected item,
 * any other value forwards schedule cards to the callback held in [playerIntent].
 */
class ItemFocusCollector private constructor(
    val selector: Int,
    val items: List<*>,
    val playerIntent: Any?,
    val capture: Any?,
    val shouldBreak: Boolean,
    val startIndex: Int,
) {
    /**
     * In mode 1, playerIntent is an ObservableValue whose value is invoked as a one-argument
     * callback, capture holds the scroll positions, and startIndex goes on to CollectingFlow.
     */
    constructor(
        shouldBreak: Boolean,
        items: ArrayList<*>,
        playerIntent: ObservableValue,
        capture: ScrollPositionState,
        startIndex: Int,
    ) : this(1, items, playerIntent, capture, shouldBreak, startIndex)

    /**
     * In mode 0, the focusTargets list travels in the playerIntent field and is matched to items
     * by index; shouldBreak and startIndex are fixed at false and 0.
     */
    constructor(items: List<*>, capture: FetchState, focusTargets: List<*>) :
        this(0, items, focusTargets, capture, false, 0)

    suspend fun run() {
        when (selector) {
            0 -> {
                val selectedIndex = items.indexOfFirst { (it as SelectableItem).isSelected }
                // When no item is selected, or the list is empty, indexOfFirst gives -1 and the
                // run ends without scrolling.
                if (selectedIndex < 0) return
                val isVisible = ComposableSection.bringItemIntoView(capture as FetchState, selectedIndex)
                // Wait for the next frame before requesting focus.
                FrameClocks.of(coroutineContext).withFrame(FrameTickLambda(0))
                // Focus is requested only after the one-frame wait, and only when
                // bringItemIntoView reported the item visible.
                if (isVisible) {
                    val focusTarget = (ListUtils.elementOrNull(selectedIndex, playerIntent as List<*>) as FocusTarget?)
                    if (focusTarget != null) {
                        try {
                            FocusTarget.request(focusTarget)
                        } catch (e: IllegalStateException) {
                            // Focus request failures are ignored.
                        }
                    }
                }
            }
            else -> {
                val cards = (items as ArrayList<ScheduleCardRef>)
                if (shouldBreak) {
                    // The loop reads playerIntent's value again for each card, so a callback
                    // replaced during the loop applies to the cards that follow.
                    for (card in cards) {
                        val channelId = card.channelId
                        ScheduleCardDefaults.offset
                        ((playerIntent as ObservableValue).value as Function1<Any?, Any?>).invoke(channelId)
                    }
                } else {
                    val positions = (capture as ScrollPositionState)
                    val flow = snapshotFlow(StateReadLambda(positions, 7))
                    val collector = CollectingFlow(startIndex, playerIntent as ObservableValue, cards)
                    // A snapshotFlow does not finish by itself, so collect suspends here until the
                    // coroutine is cancelled, handing each emitted value to CollectingFlow.
                    flow.collect(collector)
                }
            }
        }
    }
}
