/*
 * Wraps another offset function and adjusts its result to item boundaries taken from the layout
 * state, mirroring the offset for right-to-left horizontal layouts.
 */
package unnamed

import kotlin.math.abs

class ScrollOffsetCalculator(
    val layoutState: LayoutState3,
    val baseFunction: FloatFunction3,
    val layoutDirection: LayoutDirection
) : FloatFunction3 {
    override fun computeOffset(x: Float, size: Float, bound: Float): Float {
        val scrollOffset = baseFunction.computeOffset(x, size, bound)
        // When x > 0 the item counts as aligned once it passes bound; otherwise it does once x +
        // size stays within 1.
        val aligned = if (x > 0) x + size > bound else x + size <= 1f

        // With no base offset or no alignment, the result is the nearest item edge, clamped to
        // ±bound. For example, offset 0.3 and index false in LTR give -0.3.
        if (abs(scrollOffset) == 0f || !aligned) {
            if (abs(layoutState.offset) < 1e-06) {
                return 0f
            }
            var layoutOffset = (if (layoutDirection == LayoutDirection.Rtl &&
                layoutState.layoutConfig().orientation == OrientationType.Horizontal
            ) {
                -layoutState.offset + layoutState.itemSize()
            } else {
                layoutState.offset
            }) * -1f
            if (layoutDirection == LayoutDirection.Rtl &&
                layoutState.layoutConfig().orientation == OrientationType.Horizontal
            ) {
                if (!layoutState.index.value) {
                    layoutOffset += layoutState.itemSize().toFloat()
                }
            } else if (layoutState.index.value) {
                layoutOffset += layoutState.itemSize().toFloat()
            }
            return layoutOffset.coerceIn(-bound, bound)
        }
        var layoutOffset = (if (layoutDirection == LayoutDirection.Rtl &&
            layoutState.layoutConfig().orientation == OrientationType.Horizontal
        ) {
            -layoutState.offset + layoutState.itemSize()
        } else {
            layoutState.offset
        }) * -1f
        // The loops step a whole item at a time until the base offset is reached or passed. For
        // example, offset 0.3, item size 10 and base 25 give -0.3, 9.7, 19.7 and then 29.7.
        while (scrollOffset > 0 && layoutOffset < scrollOffset) {
            layoutOffset += layoutState.itemSize().toFloat()
        }
        while (scrollOffset < 0 && layoutOffset > scrollOffset) {
            layoutOffset -= layoutState.itemSize().toFloat()
        }
        return layoutOffset
    }
}
