/*
 * Waits for a first down, then reads pointer events and compares the centroid against the down
 * position. A lone pointer that moves more than 50 along the high half starts pan mode when zoom
 * is enabled, and centroids go to onPan. Two pointers start pinch mode when pan is enabled, and
 * the span ratio builds into a scale that fires onZoomIn or onZoomOut. Three pointers, a large
 * move along the low half, or a finished pinch end the loop, mostly after onReset. Pointers are
 * consumed only where canConsume allows.
 */
package unnamed

import kotlin.math.abs

internal class TransformGestureLambda(
    private val enableZoom: Boolean,
    private val enablePan: Boolean,
    private val onReset: () -> Unit,
    private val onZoomIn: () -> Unit,
    private val onZoomOut: () -> Unit,
    private val onPan: (Offset) -> Unit,
    private val onEnd: () -> Unit
) {
    suspend fun PlaybackScope.detect() {
        val slop = viewConfiguration.touchSlop
        // z is the running product of span ratios. For example, spans 100, 120 and 150 give 1.2
        // and then 1.5.
        var z = 1f
        var rotationReverted = false
        var lockedToPanZoom = false
        var pastTouchSlop = false
        val firstDown = PointerInputUtils.awaitSample(this)
        val downPosition = firstDown.position
        var event = awaitPointerEvent(PhaseType.Main)

        while (true) {
            val dimension = PointerGeometry.span(event, false)
            val samples = event.samples
            val maxCurrentTouch = samples.count { !it.isConsumed }
            val effectiveCentroid = PointerGeometry.centroid(event, false)

            // Once the horizontal movement has exceeded 50, it stays passed.
            pastTouchSlop = pastTouchSlop ||
                abs(highBits(effectiveCentroid) - highBits(downPosition)) > 50f
            // Once set, this stays set even if more pointers arrive later, because its previous
            // value is ORed in.
            lockedToPanZoom =
                enableZoom && (lockedToPanZoom || maxCurrentTouch == 1) && pastTouchSlop
            // A single two-pointer event locks pinch mode for the rest of the gesture.
            rotationReverted = enablePan && (rotationReverted || maxCurrentTouch == 2)

            // Three or more unconsumed pointers abort the gesture after a reset.
            if (maxCurrentTouch > 2) {
                onReset()
                consume(samples)
                break
            }

            if (rotationReverted) {
                val current = PointerGeometry.span(event, true)
                val previous = PointerGeometry.span(event, false)
                // A zero span leaves z unchanged rather than dividing by zero.
                z *= if (current == 0f || previous == 0f) 1f else current / previous
                // For example, with a span of 200 and z at 1.1, the product 20 must exceed the
                // slop before the 2 and 0.8 thresholds are tested.
                if (abs(1f - z) * dimension > slop) {
                    if (z > 2f) {
                        onZoomIn()
                        onReset()
                        break
                    }
                    if (z < 0.8f) {
                        onZoomOut()
                        onReset()
                        break
                    }
                }
            } else if (lockedToPanZoom && effectiveCentroid != Offset.Unspecified.packedValue) {
                onPan(
                    Offset(effectiveCentroid)
                )
                consume(samples)
            }

            // Moving more than 100 with neither mode locked cancels the gesture, and onReset runs
            // only if zoom is enabled.
            if (abs(lowBits(effectiveCentroid) - lowBits(downPosition)) > 100f &&
                !lockedToPanZoom &&
                !rotationReverted
            ) {
                if (enableZoom) {
                    onReset()
                }
                consume(samples)
                break
            }
            // && binds tighter than ||, so two pointers always enter this branch, whatever the
            // locks.
            if (maxCurrentTouch == 2 ||
                abs(highBits(effectiveCentroid) - highBits(downPosition)) > 30f &&
                !lockedToPanZoom &&
                !rotationReverted
            ) {
                consume(samples)
                if (lockedToPanZoom) {
                    onReset()
                    break
                }
            }
            // The loop continues only if something was consumed in this pass.
            if (samples.any { it.isConsumed }) {
                // At least one pointer available
                event = awaitPointerEvent(PhaseType.Main)
            } else {
                if (lockedToPanZoom) {
                    onEnd()
                }
                break
            }
        }
    }

    private fun consume(samples: List<PointerSample>) {
        samples.forEach {
            if (canConsume(it)) {
                it.consume()
            }
        }
    }

    /**
     * These reinterpret the upper or lower 32 bits of a packed Long as a Float.
     */
    private fun highBits(value: Long): Float = Float.fromBits((value shr 32).toInt())
    private fun lowBits(value: Long): Float = Float.fromBits((value and 0xffffffff).toInt())
}
