/*
 * Returns the layout line after or before a cursor offset as the pair built by range, or null when
 * no such line exists. Line bounds come from findBoundary, which reads layoutResult, so that
 * property must be set before either segment method runs.
 */
package unnamed

class LayoutCursorNavigator : BaseDao() {
    companion object {
        var instance: LayoutCursorNavigator? = null
        val rtlDirection = TextDirection.Rtl
        val ltrDirection = TextDirection.Ltr
    }

    lateinit var layoutResult: TextLayoutLines

    override fun nextSegment(startCursorPosition: Int): IntArray? {
        val text = currentText()

        if (text.length > 0 && startCursorPosition < text.length) {
            val direction = rtlDirection

            val currentLine = if (startCursorPosition < 0) {
                layoutResult.lines.lineForOffset(0)
            } else {
                layoutResult.lines.lineForOffset(startCursorPosition).let {
                    if (findBoundary(it, direction) == startCursorPosition) it else it + 1
                }
            }
            if(currentLine < layoutResult.lines.lineCount) {
                val lineStart = findBoundary(currentLine, direction)
                val lineEnd = findBoundary(currentLine, ltrDirection) + 1
                return range(lineStart, lineEnd)
            }
        }
        return null
    }

    override fun previousSegment(startCursorPosition: Int): IntArray? {
        val text = currentText()

        if (text.length > 0 && startCursorPosition > 0) {
            val direction = ltrDirection

            val cursorIndex = if (startCursorPosition > text.length) {
                layoutResult.lines.lineForOffset(currentText().length)
            } else {
                layoutResult.lines.lineForOffset(startCursorPosition).let {
                    if (findBoundary(it, direction) + 1 == startCursorPosition) it else it - 1
                }
            }

            return when {
                cursorIndex >= 0 -> {
                    val lineStart = findBoundary(cursorIndex, rtlDirection)
                    val lineEnd = findBoundary(cursorIndex, direction) + 1
                    return range(lineStart, lineEnd)
                }
                else -> null
            }
        }
        return null
    }

    // Start offset of the line, or its last offset when the paragraph runs in the given direction
    fun findBoundary(index: Int, direction: TextDirection): Int {
        val line = layoutResult.lineStart(index)
        val rect = layoutResult.paragraphDirection(line)

        return if (direction == rect) {
            val endIndex = TextLayoutLines.lineEnd(layoutResult, index)
            return endIndex - 1
        } else {
            layoutResult.lineStart(index)
        }
    }
}
