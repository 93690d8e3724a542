// Index reads of a list that do not throw: the element, or a fallback when the index is outside it.
package unnamed

import com.ralromex.logger.TvingLog

/** The element at [index], or null, with a warning logged, when the index is outside the list. */
fun <T> List<T>.getOrWarn(index: Int): T? {
    if (index !in indices) {
        TvingLog.w("index $index is outside the list of size $size")
        return null
    }
    return get(index)
}

/** The element at [index], or [defaultValue] when the index is outside the list. */
fun <T> List<T>.getOr(index: Int, defaultValue: T): T = getOrElse(index) { defaultValue }
