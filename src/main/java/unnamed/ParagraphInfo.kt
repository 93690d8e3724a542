/*
 * Describes one paragraph's place inside a larger multi-paragraph text and converts character
 * offsets, text ranges and vertical positions between this paragraph's local space and the whole
 * text.
 */
package unnamed

data class ParagraphInfo(
    val paragraph: androidx.compose.ui.text.Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
) {
    // Offsets are packed as x in the high 32 bits and y in the low 32 bits
    fun offsetToTop(offset: BoundsProvider): BoundsProvider {
        // Shifts down by this paragraph's top, moving a paragraph-local position into the whole
        // text's coordinates.
        return offset.translate(androidx.compose.ui.geometry.Offset(0f, top))
    }

    fun offsetToBottom(offset: BoundsProvider): BoundsProvider {
        // Shifts up by top, the inverse of offsetToTop.
        return offset.translate(androidx.compose.ui.geometry.Offset(0f, -top))
    }

    fun toLocalOffset(offset: Int): Int {
        // Clamps, then makes the offset local; with startIndex 10 and endIndex 20, offset 25 gives
        // 10 and offset 3 gives 0.
        return offset.coerceIn(startIndex, endIndex) - startIndex
    }

    fun shiftOffsetByStart(range: Long, coerce: Boolean): Long {
        // With coerce set, an empty zero range stays unshifted instead of moving to startIndex.
        if (coerce && TextRangeUtils.equalsRange(range, TextRangeUtils.ZERO)) {
            return TextRangeUtils.ZERO
        }
        // Both ends move by startIndex; range (2, 5) in a paragraph starting at 10 becomes (12,
        // 15).
        return UiHelpers.packRange(
            (range shr 32).toInt() + startIndex,
            (range and 0xffffffffL).toInt() + startIndex
        )
    }
}
