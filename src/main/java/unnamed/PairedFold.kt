/*
 * Joins two contexts so that fold visits first before second, passing the accumulator through
 * both; any stops at the first match. Equality and hash depend on both halves and their order.
 */
package unnamed

class PairedFold(
    val first: CombinableContext,
    val second: CombinableContext
) : CombinableContext {

    override fun fold(initial: Any?, operation: (Any?, Any?) -> Any?): Any? =
        second.fold(first.fold(initial, operation), operation)

    override fun any(predicate: (Any?) -> Boolean): Boolean =
        first.any(predicate) || second.any(predicate)

    override fun equals(other: Any?): Boolean =
        other is PairedFold && first == other.first && second == other.second

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String =
        (fold(StringBuilder("["), FoldStep(20)) as StringBuilder).append("]").toString()
}
