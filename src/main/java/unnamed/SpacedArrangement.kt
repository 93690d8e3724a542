/*
 * Places children along one axis with a fixed gap, clamping both positions and gaps so nothing
 * runs past totalSize, then shifts the whole block by the alignment's share of any leftover space.
 * Only when reversed is set and the direction is RTL does it fill from the far end.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlin.math.max
import kotlin.math.min

class SpacedArrangement(
    private val spacingDp: Float,
    private val reversed: Boolean,
    private val alignment: SpacedAlignment?,
) : HorizontalArrangement, SimpleArrangement {

    override fun spacing(): Float = spacingDp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedArrangement) return false
        if (!DpValue.areEqual(spacingDp, other.spacingDp)) return false
        if (reversed != other.reversed) return false
        return alignment == other.alignment
    }

    override fun hashCode(): Int =
        (spacingDp.hashCode() * 31 + reversed.hashCode()) * 31 + (alignment?.hashCode() ?: 0)

    override fun toString(): String =
        (if (reversed) "" else "Absolute") +
                "Arrangement#spacedAligned(${DpValue.asString(spacingDp)}, $alignment)"

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        if (sizes.isEmpty()) return

        val spacingPx = with(density) { spacingDp.dp.roundToPx() }
        var usedSize = 0
        var lastSpacing = 0
        val reverseInput =
            if (reversed) layoutDirection == LayoutDirection.Rtl else false

        if (reverseInput) {
            var currentOffset = totalSize
            for (i in sizes.indices) {
                val size = sizes[i]
                // Example from the end: totalSize 100, sizes 30 and 30, gap 10 gives positions 70
                // and 30, used size 70, leftover 30.
                outPositions[i] = max(0, currentOffset - size)
                lastSpacing = min(spacingPx, outPositions[i])
                currentOffset = outPositions[i] - lastSpacing
            }
            usedSize = totalSize - (currentOffset + lastSpacing)
        } else {
            var currentOffset = 0
            for (i in sizes.indices) {
                val size = sizes[i]
                // Example from the start: the same inputs give positions 0 and 40, used size 70
                // after dropping the trailing gap. Gaps shrink near the end so the last child
                // still fits.
                outPositions[i] = min(currentOffset, totalSize - size)
                lastSpacing = min(spacingPx, totalSize - outPositions[i] - size)
                currentOffset = outPositions[i] + size + lastSpacing
            }
            usedSize = currentOffset - lastSpacing
        }

        val remaining = totalSize - usedSize
        val align = alignment
        if (align != null && remaining > 0) {
            val startOffset = align.align(remaining, layoutDirection).let {
                // Subtracting remaining turns the shift negative for end-filled layouts; align
                // returning 0 there moves the example block left by 30, to positions 40 and 0.
                if (reverseInput) it - remaining else it
            }
            if (startOffset != 0) {
                for (i in outPositions.indices) {
                    outPositions[i] += startOffset
                }
            }
        }
    }

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        // Without a direction Ltr is used, so this overload always fills from the start.
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions)
    }
}
