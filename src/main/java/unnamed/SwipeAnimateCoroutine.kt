/*
 * Runs a fling on the slider's fling handler along its orientation and writes the resulting value
 * back into the shared packed offset.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SwipeAnimateCoroutine(
    val slider: GestureState,
    val offsetRef: Ref.LongRef,
    val savedOffset: Long,
) {

    suspend operator fun invoke(owner: ScrollHost) {
        val directedHost = DirectedScrollHost(slider, owner)
        val flingHandler = slider.flingHandler
        val previous = offsetRef.element
        val distance = savedOffset
        // Only the X or Y component of the packed savedOffset is used, picked by orientation and
        // passed through applyDirection.
        val target = slider.applyDirection(
            if (slider.orientation === Orientation3.Horizontal) VelocityPacking.unpackX(distance) else VelocityPacking.unpackY(distance),
        )
        val flung = flingHandler.fling(directedHost, target)
        val animated = slider.applyDirection(flung)
        // The flung value goes on the orientation's axis with 0.0f on the other axis, built by
        // VelocityPacking.copy from previous.
        offsetRef.element = if (slider.orientation === Orientation3.Horizontal) {
            VelocityPacking.copy(animated, 0.0f, 2, previous)
        } else {
            VelocityPacking.copy(0.0f, animated, 1, previous)
        }
    }
}
