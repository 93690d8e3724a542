/*
 * Bundles many unrelated orderings into one Comparator, with the rule chosen by the kind fixed at
 * construction. Each branch casts both arguments to the type its rule expects, so mixing kinds and
 * types throws ClassCastException. The companion holds shared instances for some kinds, plus
 * elevationOf and typeRank, which derive the sort keys for kinds 2 and 7.
 */
package unnamed

import android.view.View
import java.io.File
import java.lang.reflect.Method
import kotlin.Pair

internal class MultiSortComparator(
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            // Kind 0 orders PanelController titles alphabetically, ignoring case; kinds 4, 5 and 6
            // below repeat the same rule.
            0 -> {
                val a = o1 as PanelController
                val b = o2 as PanelController
                a.title.compareToIgnoreCase(b.title)
            }

            1 -> {
                val a = o1 as Focusable
                val b = o2 as Focusable
                // Unless both are focusable, a focusable node sorts before an unfocusable one, and
                // two unfocusable nodes tie without the tree being consulted.
                if (!ContentHelperExt.isFocusable(a) || !ContentHelperExt.isFocusable(b)) {
                    if (ContentHelperExt.isFocusable(a)) return -1
                    if (ContentHelperExt.isFocusable(b)) return 1
                    return 0
                }

                val fz1 = FocusTargets.layoutNodeOf(a)
                val fz2 = FocusTargets.layoutNodeOf(b)
                if (fz1 == fz2) {
                    return 0
                }

                // Both chains run from the root down to the node itself.
                var chain1 = ArrayDeque<LayoutNodeCompanion2>()
                var node: LayoutNodeCompanion2? = fz1
                while (node != null) {
                    // Adding at the front while walking up through the parents puts the root at
                    // index 0, so the same index in both chains means the same depth.
                    chain1.addFirst(node)
                    node = node.parent()
                }

                var chain2 = ArrayDeque<LayoutNodeCompanion2>()
                node = fz2
                while (node != null) {
                    chain2.addFirst(node)
                    node = node.parent()
                }

                val maxIndex = minOf(chain1.size, chain2.size) - 1
                var i = 0
                while (i <= maxIndex) {
                    // The first index where the chains differ holds two siblings under the deepest
                    // common ancestor, and their placeOrder decides. For chains [R, A, X] and [R,
                    // B], index 1 compares A with B.
                    if (chain1[i] != chain2[i]) {
                        return (chain1[i] as LayoutNodeCompanion2).placeOrder().compareTo(
                            (chain2[i] as LayoutNodeCompanion2).placeOrder()
                        )
                    }
                    i++
                }

                // Reached when every shared index matches, as when one node is an ancestor of the
                // other.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }

            2 -> {
                val a = o1 as Elevated
                val b = o2 as Elevated
                // Kind 2 sorts ascending by elevationOf, which can lower a zero-elevation
                // MediaItem without an overlay to -1.
                elevationOf(a).compareTo(elevationOf(b))
            }

            3 -> {
                val a = o1 as LayoutBoundsHolder
                val b = o2 as LayoutBoundsHolder

                val bounds1 = a.bounds()
                val bounds2 = b.bounds()
                // Kind 3 reads bounds left to right: left edge, then top, bottom and right, each
                // ascending and used only when all earlier edges tie.
                var result = bounds1.left.compareTo(bounds2.left)
                if (result == 0) {
                    result = bounds1.top.compareTo(bounds2.top)
                    if (result == 0) {
                        result = bounds1.bottom.compareTo(bounds2.bottom)
                        if (result == 0) {
                            result = bounds1.right.compareTo(bounds2.right)
                        }
                    }
                }

                result
            }

            4, 5, 6 -> {
                val a = o1 as PanelController
                val b = o2 as PanelController
                a.title.compareToIgnoreCase(b.title)
            }

            7 -> {
                val a = o1 as FocusNode
                val b = o2 as FocusNode
                // Higher typeRank sorts first because a's rank is subtracted from b's. A Group (7)
                // against a Leaf (1) gives 1 - 7 = -6, so the Group leads.
                val typeCompare = typeRank(b) - typeRank(a)

                typeCompare.takeIf { it != 0 }
                    ?: if (NodeUtils.hasFlag(a, 4) && NodeUtils.hasFlag(b, 4)) {
                        0
                    } else {
                        a.getName().identifier.compareTo(b.getName().identifier).takeIf { it != 0 }
                    }
                    ?: 0
            }

            8 -> {
                val a = o1 as LayoutNodeCompanion2
                val b = o2 as LayoutNodeCompanion2
                // Kind 8 puts deeper nodes first; equal depths fall back to hashCode order, so
                // such nodes tie only when their hash codes match.
                val zComparison = b.depth.compareTo(a.depth)
                if (zComparison == 0) {
                    a.hashCode().compareTo(b.hashCode())
                } else {
                    zComparison
                }
            }

            9 -> {
                val a = o1 as LayoutBoundsHolder
                val b = o2 as LayoutBoundsHolder

                val bounds1 = a.bounds()
                val bounds2 = b.bounds()
                // Kind 9 mirrors kind 3 for right-to-left reading: right edge descending, then top
                // and bottom ascending, then left edge descending.
                var result = bounds2.right.compareTo(bounds1.right)
                if (result == 0) {
                    result = bounds1.top.compareTo(bounds2.top)
                    if (result == 0) {
                        result = bounds1.bottom.compareTo(bounds2.bottom)
                        if (result == 0) {
                            result = bounds2.left.compareTo(bounds1.left)
                        }
                    }
                }

                result
            }

            10 -> {
                val a = o1 as Pair<BoundsProvider, *>
                val b = o2 as Pair<BoundsProvider, *>
                // Kind 10 uses only the pair's first element, comparing its top edge and then its
                // bottom edge; the second element is ignored.
                val cmp = a.first.top.compareTo(b.first.top)
                if (cmp == 0) a.first.bottom.compareTo(b.first.bottom) else cmp
            }

            11 -> {
                val a = o1 as IntArray
                val b = o2 as IntArray
                // Kind 11 compares only index 0, by subtraction, so an empty array throws.
                a[0] - b[0]
            }

            12 -> {
                val a = o1 as ResultHolder2<*>
                val b = o2 as ResultHolder2<*>
                a.order.compareTo(b.order)
            }

            13 -> {
                val a = o1 as ResultHolder2<*>
                val b = o2 as ResultHolder2<*>
                a.order.compareTo(b.order)
            }

            14 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray
                // Kind 14 puts shorter arrays first and never looks at their contents.
                a.size - b.size
            }

            15 -> {
                val a = o1 as String
                val b = o2 as String
                val firstIndices = a.indices
                val secondIndices = b.indices
                // n is the last index both strings have, or -1 when either string is empty.
                val n = minOf(firstIndices.last, secondIndices.last)
                if (n >= 0) {
                    // The first four characters are not compared.
                    for (index in 4..n) {
                        val ac = a[index]
                        val bc = b[index]
                        if (ac == bc) continue
                        // The first differing character decides, reduced to 1 or -1. If a string
                        // is shorter than five characters, the loop never runs. For "abcdX" and
                        // "wxyzA", index 4 compares X with A and returns 1.
                        return if (ac.compareTo(bc) >= 0) 1 else -1
                    }
                }

                // When no difference is found, the shorter string sorts first.
                if (a.length == b.length) return 0
                if (a.length < b.length) return -1
                1
            }

            16 -> {
                val a = o1 as Node
                val b = o2 as Node
                // Kind 16 compares the values of the nodes' keys, casting the first value to
                // Comparable.
                val aC = NodeKeys.keyOf(a)
                val bC = NodeKeys.keyOf(b)

                (aC.value() as Comparable<Any?>).compareTo(bC.value())
            }

            17 -> {
                val a = o1 as Sized
                val b = o2 as Sized
                // Kind 17 puts larger sizes first.
                b.size() - a.size()
            }

            18 -> {
                val a = o1 as View
                val b = o2 as View
                // Kind 18 puts views with a higher z first; an equal z, or a NaN z, gives a tie.
                if (a.z > b.z) {
                    -1
                } else if (a.z < b.z) {
                    1
                } else {
                    0
                }
            }

            19 -> {
                val a = o1 as LayoutNodeCompanion2
                val b = o2 as LayoutNodeCompanion2
                // Kind 19 reverses kind 8's depth order, putting shallower nodes first, with the
                // same hashCode tie-break.
                val zComparison = a.depth.compareTo(b.depth)
                if (zComparison == 0) {
                    a.hashCode().compareTo(b.hashCode())
                } else {
                    zComparison
                }
            }

            20 -> {
                val a = o1 as File
                val b = o2 as File
                // Kind 20 orders files by name through CompareUtils.compareNames; the final else
                // branch applies the same call to Method names.
                CompareUtils.compareNames(a.name, b.name)
            }

            21 -> {
                val a = o1 as Ordered
                val b = o2 as Ordered
                // Kinds 21 to 24 each sort ascending by one field: position, rank or index.
                a.position - b.position
            }

            22 -> {
                val a = o1 as RatingText2
                val b = o2 as RatingText2
                a.rank.compareTo(b.rank)
            }

            23 -> {
                val a = o1 as RatingText2
                val b = o2 as RatingText2
                a.rank.compareTo(b.rank)
            }

            24 -> {
                val a = o1 as Media3
                val b = o2 as Media3
                a.index.compareTo(b.index)
            }

            25 -> {
                val a = o1 as ItemState
                val b = o2 as ItemState
                // Kind 25 ranks in four stages: items with a recyclerView come first, then
                // immediate items, then higher weight, then smaller distance. With equal flags,
                // weights 3 and 5 give 5 - 3 = 2, so the weight-5 item leads.
                if (a.recyclerView == null != (b.recyclerView == null)) {
                    if (a.recyclerView == null) 1 else -1
                } else {
                    if (a.immediate != b.immediate) {
                        if (a.immediate) -1 else 1
                    } else if (b.weight != a.weight) {
                        b.weight - a.weight
                    } else {
                        a.distance - b.distance
                    }
                }
            }

            26 -> {
                val a = o1 as MessageChunk
                val b = o2 as MessageChunk
                // Kind 26 orders chunks by ascending offset; kind 27 below puts the newest
                // timestamp first.
                a.offset.compareTo(b.offset)
            }

            27 -> {
                val a = o1 as MessageChunk
                val b = o2 as MessageChunk
                b.timestamp.compareTo(a.timestamp)
            }

            28 -> {
                val a = o1 as ValueHolder
                val b = o2 as ValueHolder
                // Kind 28 compares the current value of each holder's weight.
                a.weight.current().compareTo(b.weight.current())
            }

            else -> {
                // Every kind not matched above, including any kind above 28, compares Method
                // names.
                val a = o1 as Method
                val b = o2 as Method
                CompareUtils.compareNames(a.name, b.name)
            }
        }
    }

    /**
     * Shared instances cover kinds 0, 1 and 3 to 10. Names do not always match the rule:
     * ByNameIgnoreCaseFifth wraps kind 7, which orders FocusNodes by typeRank rather than by
     * titles.
     */
    companion object {
        @JvmField
        val ByNameIgnoreCase = MultiSortComparator(0)

        @JvmField
        val ByFocusDepth = MultiSortComparator(1)

        @JvmField
        val ByLayoutBounds = MultiSortComparator(3)

        @JvmField
        val ByNameIgnoreCaseSecond = MultiSortComparator(4)

        @JvmField
        val ByNameIgnoreCaseThird = MultiSortComparator(5)

        @JvmField
        val ByNameIgnoreCaseFourth = MultiSortComparator(6)

        @JvmField
        val ByNameIgnoreCaseFifth = MultiSortComparator(7)

        @JvmField
        val ByDrawOrder = MultiSortComparator(8)

        @JvmField
        val ByDepthTag = MultiSortComparator(9)

        @JvmField
        val ByPriority = MultiSortComparator(10)

        @JvmStatic
        fun elevationOf(ox: Elevated): Float {
            // A MediaItem whose elevation is zero and which has no overlay ranks at -1, below
            // every other zero-elevation item. The type check runs first, so an Elevated that is
            // not a MediaItem ranks by its own elevation.
            return if (ox is MediaItem && ox.elevation.floatValue() == 0f && ox.overlay == null) {
                -1f
            } else {
                ox.elevation.floatValue()
            }
        }

        /**
         * Checks run in order and the first match wins, so a priority node ranks 8 whatever its
         * type. A Descriptor2 or Descriptor with a container ranks one below the same type without
         * one.
         */
        @JvmStatic
        fun typeRank(e: FocusNode): Int {
            return when {
                NodeUtils.isPriorityNode(e) -> 8
                e is Group -> 7
                e is Descriptor2 -> if (e.container() != null) 5 else 6
                e is Descriptor -> if (e.container() != null) 3 else 4
                e is Node -> 2
                e is Leaf -> 1
                else -> 0
            }
        }
    }
}
