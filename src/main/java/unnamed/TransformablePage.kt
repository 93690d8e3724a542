/*
 * Pairs a data list with the page offsets it came from and a hint offset, and rejects an empty
 * offsets array at construction.
 */
package unnamed

import java.util.Arrays

class TransformablePage(
    val originalPageOffsets: IntArray,
    val data: List<Any?>,
    val hintOriginalPageOffset: Int
) {
    /**
     * Single-page form: the one offset becomes both the only entry of the offsets array and the
     * hint.
     */
    constructor(offset: Int, data: List<Any?>) : this(intArrayOf(offset), data, offset)

    init {
        if (originalPageOffsets.isEmpty()) {
            throwIllegalArgument("originalPageOffsets cannot be empty when constructing TransformablePage")
        }
    }

    /**
     * The array is compared with contentEquals because == on arrays compares identity; data uses
     * list equality.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other != null && other is TransformablePage -> originalPageOffsets.contentEquals(((other as TransformablePage).originalPageOffsets)) &&
            data == (other as TransformablePage).data && hintOriginalPageOffset == (other as TransformablePage).hintOriginalPageOffset &&
            null == null
    else -> false
    }

    override fun hashCode(): Int = (combineHash(Arrays.hashCode(originalPageOffsets).times(31), 31, data).plus(hintOriginalPageOffset)).times(31)

    override fun toString(): String = buildString {
        append("TransformablePage(originalPageOffsets=")
        append(Arrays.toString(originalPageOffsets))
        append(", data=")
        append(data)
        append(", hintOriginalPageOffset=")
        append(hintOriginalPageOffset)
        // The hint indices are always printed as the literal null.
        append(", hintOriginalIndices=")
        append("null")
        append(')')
    }

    companion object {
        val EMPTY = TransformablePage(
            intArrayOf(0),
            EmptyList,
            0
        )
    }
}
