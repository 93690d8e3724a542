/*
 * Measures its child, turns the child's size and constraints into new anchors and a target value
 * for a drag animation state, and lays out at the child's size. Changed anchors are stored. If the
 * drag lock is free, the offset snaps to the target; otherwise the target is recorded as the drag
 * target.
 */
package unnamed

import kotlin.Pair

class SizeMeasureNode : AbstractItem(), MeasureModifierNode {
    lateinit var animationState: AdPlaybackHolder
    var hasMeasured = false
    lateinit var layoutSpec: Orientation3
    lateinit var measureFunction: Function2<PackedSize, LayoutConstraints, Pair<MapDraggableAnchors, Any?>>

    override fun onReset() {
        hasMeasured = false
    }

    override fun measure(
        measureScope: LayoutMeasureScope,
        measurable: MeasurableBox,
        constraints: Long
    ): LayoutMeasureResult {
        val measureSpec = measurable.measure(constraints)

        // Anchors are recomputed on every main pass but only on the first lookahead pass; onReset
        // clears hasMeasured so the next lookahead pass recomputes them again.
        if (!measureScope.isLookingAhead() || !hasMeasured) {
            val width = measureSpec.width
            val height = measureSpec.height.toLong()
            // Packs width into the top 32 bits and height into the low 32, masking the height
            // against sign extension: 100 by 50 gives 429496729650.
            val size = PackedSize(width.toLong() shl 32 or (height and 4294967295L))
            val (updateState, snappingBehavior) = measureFunction.invoke(size, LayoutConstraints(constraints))
            val animState = animationState

            val currentState = animState.anchors()
            if (currentState != updateState) {
                (animState.anchorsState as MutableSnapshotState<Any?>).value = updateState
                val mutex = animState.dragMutex.lock
                // tryLock does not wait, so measuring never blocks while another holder has the
                // drag lock.
                val lockSuccessful = mutex.tryLock()
                if (lockSuccessful) {
                    try {
                        val progressValue = animState.offsetState
                        val updateResult = animState.anchors().positionOf(snappingBehavior)
                        if (!java.lang.Float.isNaN(updateResult)) {
                            ProgressBinding.setProgress(progressValue, updateResult)
                            animState.updateDragTarget(null)
                        }
                        animState.updateCurrentValue(snappingBehavior)
                    } finally {
                        mutex.unlock(null)
                    }
                }
                if (!lockSuccessful) {
                    animState.updateDragTarget(snappingBehavior)
                }
            }
        }

        hasMeasured = measureScope.isLookingAhead() || hasMeasured
        val lambda = LambdaDispatcher(measureScope, this, measureSpec, 13)
        return LayoutMeasureScope.layout(measureScope, measureSpec.width, measureSpec.height, lambda)
    }
}
