/*
 * Orders comparables from largest to smallest by swapping compareTo's operands; reversing gives
 * NaturalOrderComparator.
 */
package unnamed

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = o2.compareTo(o1)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
