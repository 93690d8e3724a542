/*
 * Moves a LazyListState to the item at index packageName, with the variant picked by branchId:
 * variant 0 suspends in scrollToItem, variant 1 calls requestScrollToItem with intentUri as the
 * offset, and any other id animates the item to the viewport centre.
 */
package unnamed

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll work run from a coroutine; [branchId] selects the variant.
 *
 * The last variant centers the target item in the viewport when it is visible and jumps to it otherwise.
 */
class ScrollToItemCoroutine(
    val branchId: Int,
    val lifecycleOwner: LazyListState,
    val intentUri: Int,
    val packageName: Int,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        when (this.branchId) {
            0 -> {
                this.lifecycleOwner.scrollToItem(
                    this.packageName,
                )
            }

            // requestScrollToItem does not suspend; the lazy list applies it at its next measure.
            1 -> {
                this.lifecycleOwner.requestScrollToItem(
                    this.packageName,
                    this.intentUri,
                )
            }

            else -> {
                val lifecycleOwner = this.lifecycleOwner
                val layoutInfo = lifecycleOwner.layoutInfo
                val targetIndex = this.packageName
                // Any index outside 0 until totalItemsCount ends the call without scrolling, and
                // on an empty list that is every index.
                if (targetIndex < 0 || targetIndex >= layoutInfo.totalItemsCount) {
                    return
                }
                val visibleItems = layoutInfo.visibleItemsInfo
                var item: LazyListItemInfo? = null
                for (element in visibleItems) {
                    val listItem = element
                    if (listItem.index == targetIndex) {
                        item = listItem
                        break
                    }
                }
                if (item != null) {
                    val measuredItem = item
                    // Item centre in pixels along the scroll axis: offset 300 and size 100 give
                    // 350.
                    val itemCenter =
                        measuredItem.size / 2 +
                            measuredItem.offset
                    // Viewport midpoint: start 0 and end 1000 give 500, so the example item
                    // animates by 350 - 500 = -150 pixels.
                    val viewportCenter =
                        (
                            layoutInfo.viewportEndOffset -
                                layoutInfo.viewportStartOffset
                        ) / 2 +
                            layoutInfo.viewportStartOffset
                    lifecycleOwner.animateScrollBy((itemCenter - viewportCenter).toFloat())
                } else {
                    // A target outside the visible items has no measured position to centre on, so
                    // the list jumps to it with offset 0 and does not centre it.
                    lifecycleOwner.scrollToItem(targetIndex, 0)
                }
            }
        }
    }
}
