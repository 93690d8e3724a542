/*
 * Runs a fling through the snap animator and returns the animator's result unchanged. If the pager
 * then ends with an offset fraction that is nonzero but under 0.001 in magnitude, it pins the
 * scroll to the current page with zero offset.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class FlingSettleHandler(private val dragController: SnapAnimator, private val snapState: PagerScrollState) : FlingHandler {
    override suspend fun fling(scope: FlingScope, velocity: Float): Float {
        val result = dragController.animateFling(scope, velocity, SwitchCallback(20, this, scope))
        val floatValue = (result as Number).toFloat()
        // A tiny leftover offset is snapped back to the current page
        if (snapState.getOffsetFraction() == 0.0f || !(abs(snapState.getOffsetFraction()) < 0.001)) {
            snapState.getOffsetFraction()
        } else {
            val page = snapState.getCurrentPage()
            // A settle task is launched on the layout result's coroutine scope only while a settle
            // is active, before the offset is cleared.
            if (snapState.settleState.isActive()) {
                val coroutineScope = ((snapState.layoutResult as DerivedValue).getValue() as PagerLayoutResult).coroutineScope
                coroutineScope.launch(block = PagerSettleTask(snapState, null, 2))
            }
            snapState.updateScrollPosition(0.0f, false, page)
        }
        return floatValue
    }
}
