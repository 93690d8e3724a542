package unnamed

import kotlin.math.max as maxOf
import kotlin.math.min as minOf

/** A text selection range packed in one Long as Compose's TextRange packs it: start in the high 32 bits, end in the low 32. */
class TextRangeValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()
        @JvmStatic fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
        @JvmStatic fun isCollapsed(packed: Long): Boolean = start(packed) == end(packed)
        @JvmStatic fun min(packed: Long): Int = minOf(start(packed), end(packed))
        @JvmStatic fun max(packed: Long): Int = maxOf(start(packed), end(packed))
    }
}
