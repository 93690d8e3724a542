/*
 * Maps keys to float positions and finds the key nearest a position, either on both sides or only
 * on one side. Missing keys and an empty map give NaN, and equality depends only on the map.
 */
package unnamed

import kotlin.math.abs

internal class MapDraggableAnchors(
    private val anchors: Map<Any, Float>,
) {
    fun closestAnchor(position: Float): Any? =
        anchors.entries.minByOrNull { abs(position - it.value) }?.key

    fun closestAnchor(
        position: Float,
        searchUpwards: Boolean,
    ): Any? =
        anchors.entries.minByOrNull {
            // From position 5 searching upwards, anchors at 10 and 30 score 5 and 25, and one at 2
            // scores infinity.
            val delta = if (searchUpwards) it.value - position else position - it.value
            // anchors on the wrong side of the position never win
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key

    fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN

    fun positionOf(value: Any): Float = anchors[value] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapDraggableAnchors) {
            return false
        }
        return anchors == other.anchors
    }

    override fun hashCode(): Int = 31 * anchors.hashCode()

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
