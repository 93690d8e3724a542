// Compose's TextRange helpers on the packed form the compiled code passes (start in the high 32 bits, end in the low 32).
package unnamed

import androidx.compose.ui.text.TextRange

/**
 * Most range operations come in two forms, one on the packed Long and one on a TextRange, and
 * several names are aliases for the same computation.
 */
object TextRangeUtils {
    /**
     * The packed range whose start and end are both offset 0.
     */
    const val ZERO: Long = 0L

    @JvmStatic fun of(start: Int, end: Int): TextRange = TextRange(start, end)
    @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()
    /**
     * Masks the low 32 bits. For example, packed 0x0000000500000002 gives start 5 and end 2.
     */
    @JvmStatic fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
    /**
     * Handles reversed selections: start 5 and end 2 give min 2 and max 5.
     */
    @JvmStatic fun min(packed: Long): Int = minOf(start(packed), end(packed))
    @JvmStatic fun max(packed: Long): Int = maxOf(start(packed), end(packed))
    @JvmStatic fun getMin(packed: Long): Int = min(packed)
    @JvmStatic fun getMax(packed: Long): Int = max(packed)
    @JvmStatic fun rangeMin(packed: Long): Int = min(packed)
    @JvmStatic fun rangeMax(packed: Long): Int = max(packed)
    @JvmStatic fun isCollapsed(packed: Long): Boolean = start(packed) == end(packed)
    /**
     * Comparing the Longs compares both halves at once.
     */
    @JvmStatic fun equalsRange(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun equalRanges(a: Long, b: Long): Boolean = a == b

    fun start(range: TextRange): Int = range.start
    fun end(range: TextRange): Int = range.end
    fun min(range: TextRange): Int = range.min
    fun max(range: TextRange): Int = range.max
    fun getMin(range: TextRange): Int = range.min
    fun getMax(range: TextRange): Int = range.max
    fun isCollapsed(range: TextRange): Boolean = range.collapsed
    fun equalRanges(a: TextRange, b: TextRange): Boolean = a == b
}
