/*
 * Collects the upstream flow through a MappingCollector built with code 10 when kind is 0, and
 * with code 11 for any other kind.
 */
package unnamed

class DelegatingFlow(
    @JvmField val upstream: CombinedFlow,
    @JvmField val kind: Int
) : cs4 {

    override suspend fun collect(collector: `is`) {
        when (kind) {
            0 -> upstream.collect(MappingCollector(collector, 10))
            else -> upstream.collect(MappingCollector(collector, 11))
        }
    }
}
