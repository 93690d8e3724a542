/*
 * When dragging is true, computes the cursor rectangle at the selection's end and moves its
 * top-left corner into root coordinates. The result goes to the forwarder's sink only if that
 * forwarder is still the owner's active one. When dragging is false it does nothing.
 */
package unnamed

abstract class TextSelectionDragHelper {
    companion object {
        @JvmStatic
        fun applySelectionDrag(
            span: TextSpan,
            layout: TextLayoutInfo,
            lines: TextLayoutLines,
            state: UiStateValue,
            forwarder: GuardedForwarder,
            dragging: Boolean,
            listener: SelectionListener
        ) {
            if (dragging) {
                val selection = span.range
                var i = TextRangeUtils.end(selection)

                // The listener hears the end offset before any geometry is computed, even if the
                // rect is later dropped.
                listener.notifyOffset(i)

                val placeholder: String = TextSelectionDefaults.placeholderText

                var textOffset: Int
                // Three cases. An offset inside the text uses that offset's cursor rect. Offset 0
                // with empty text gets a synthetic rect. An offset at or past the end of non-empty
                // text uses the previous character, e.g. text "abc" with end 3 uses cursorRect(2).
                var bounds: BoundsProvider = if (i < lines.input.content.text.length) {
                    lines.cursorRect(i)
                } else if (i == 0) {
                    val packed: Long = TextSelectionDefaults.defaultSize(layout.style, layout.density, layout.resolver)
                    // The low 32 bits of the packed default size are read as an integer and
                    // converted numerically to the rect's height. The rect is 1 wide.
                    BoundsProvider(0F, 0F, 1F, (packed and 4294967295L).toInt().toFloat())
                } else {
                    textOffset = i - 1
                    lines.cursorRect(textOffset)
                }

                // Positions and sizes are packed as two float bit patterns in one Long.
                val rootPosition: Long = state.toRoot(
                    (bounds.left.toRawBits().toLong() shl 32) or (bounds.top.toRawBits().toLong() and 4294967295L)
                )
                // The root position comes back packed: the high 32 bits are x's float bits and the
                // low 32 bits are y's.
                textOffset = (rootPosition shr 32).toInt()
                val rootX: Float = Float.fromBits(textOffset)
                textOffset = (rootPosition and 4294967295L).toInt()
                val rootY: Float = Float.fromBits(textOffset)
                var xBits: Long = rootX.toRawBits().toLong()
                val yBits: Long = rootY.toRawBits().toLong() and 4294967295L
                // x and y are repacked in the same layout. Only the corner is translated; width
                // and height below keep their local values.
                val position: Long = xBits shl 32 or yBits
                val width: Float = bounds.right - bounds.left
                val height: Float = bounds.bottom - bounds.top
                val widthBits: Long = width.toRawBits().toLong()
                val heightBits: Long = height.toRawBits().toLong()
                // The size uses the same packing as the position: width bits high, height bits
                // low.
                val rect: BoundsProvider = ComposeViewUtils.toRectFromCorners(position, (widthBits shl 32) or (heightBits and 4294967295L))

                // A forwarder that is no longer registered as active drops the update, so only the
                // current sink sees the rect.
                val current = forwarder.owner.activeForwarder.get()
                if (current == forwarder) {
                    forwarder.sink.onRectChanged(rect)
                }
            }
        }
    }
}
