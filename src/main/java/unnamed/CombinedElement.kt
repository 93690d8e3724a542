/*
 * Pairs two Listener4 elements so that fold, all and any visit first and then second. Equality and
 * hashing use the pair in that order.
 */
package unnamed

/** A special [Listener4] that folds two elements into a single one. */
internal class CombinedElement(
    private val first: Listener4,
    private val second: Listener4,
) : Listener4 {
    /**
     * The result of folding first becomes the starting value for second, so first's elements are
     * always visited before second's.
     */
    override fun <R> fold(initial: R, operation: (R, Listener4) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun all(predicate: (Listener4) -> Boolean) =
        first.all(predicate) && second.all(predicate)

    override fun any(predicate: (Listener4) -> Boolean) =
        first.any(predicate) || second.any(predicate)

    override fun equals(other: Any?) =
        other is CombinedElement && first == other.first && second == other.second

    override fun hashCode() = first.hashCode() + 31 * second.hashCode()

    override fun toString() = "[" + fold("", ElementLambdas.appendElement) + "]"
}
