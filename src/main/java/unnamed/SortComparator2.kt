/*
 * The comparator's behaviour is picked by kind, and target is cast to the matching type: channel
 * ordering for 0, chained key selectors for 1, and descending integer keys otherwise.
 */
package unnamed

import java.util.Comparator

class SortComparator2(
    private val target: Any?,
    private val kind: Int
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        var result: Int
        when (this.kind) {
            0 -> {
                val sortKey = target as MessageSortKey
                val leftChannel = o1 as bh5?
                val rightChannel = o2 as bh5?

                val channelSortOrder = sortKey.channelSortOrder

                // Equal values, including both null, give 0; otherwise a null channel sorts after
                // a non-null one.
                if (leftChannel == rightChannel) {
                    result = 0
                } else if (leftChannel == null) {
                    result = if (rightChannel != null) 1 else 0
                } else if (rightChannel == null) {
                    result = -1
                } else {
                    result = leftChannel.compareMessages(
                        rightChannel.lastMessageId,
                                    (rightChannel.createdAt),
                            rightChannel.getValidLastMessage(),
                                    (rightChannel.key),
                            sortKey,
                        channelSortOrder
                    )
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val selectors = target as Array<Function1<Any?, Comparable<*>?>>
                result = 0
                // Selectors are tried in order, and the first non-zero comparison decides; all
                // ties, or an empty array, give 0.
                for (selector in selectors) {
                    val leftResult = selector.invoke(o1)
                    val rightResult = selector.invoke(o2)
                    val compareResult = ValueComparisons.compareValues(leftResult, rightResult)
                    if (compareResult != 0) {
                        result = compareResult
                        break
                    }
                }
            }
            else -> {
                val selector = target as IntKeySelector
                // Subtracting the left key from the right sorts by descending key: keys 3 and 5
                // give 5 - 3 = 2, so o1 with key 3 comes after o2.
                result = selector.keyOf(o2) - selector.keyOf(o1)
            }
        }
        return result
    }
}
