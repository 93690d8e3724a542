/*
 * Orders values by their own compareTo; reversed() returns ReverseNaturalOrder.
 */
package unnamed

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = o1.compareTo(o2)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
