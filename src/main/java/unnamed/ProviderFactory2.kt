/*
 * Each invoke builds from the host's source when branchId is 0, and otherwise wraps the host in a
 * delegate.
 */
package unnamed

class ProviderFactory2(
    val host: ProviderHost,
    val branchId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.branchId) {
            0 -> ProviderBuilders.build(this.host.source)
            else -> ProviderHostDelegate(this.host)
        }
    }
}
