/*
 * Creates a FilteredVectorConverter by converting the input through source and passing policy and
 * timeoutMillis along. Two factories are equal when all three values match.
 */
package unnamed

internal class FilteredSourceFactory(
    val source: LayoutKey,
    val policy: UnknownPolicy,
    val timeoutMillis: Long
) : AnimationSpec {

    override fun <V : AnimationVector> wrap(input: FlowResult): VectorConverter<V> {
        return FilteredVectorConverter(source.convert(input), policy, timeoutMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FilteredSourceFactory) {
            return false
        }
        return other.source == source && other.policy == policy && other.timeoutMillis == timeoutMillis
    }

    override fun hashCode(): Int {
        // Seeds the hash with 93, then folds in source, policy and timeoutMillis with multiplier
        // 31.
        var result = 31 * (31 * (93 + source.hashCode()) + policy.hashCode()) + timeoutMillis.hashCode()
        return result
    }
}
