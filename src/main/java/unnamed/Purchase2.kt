/*
 * A serializable navigation route whose only state is instanceId, which defaults to a value from
 * generateInstanceId. Equality and hashCode depend only on instanceId, and toString prints the
 * name Purchase rather than Purchase2.
 */
package unnamed

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.ralromex.core.nav.TvingRoute.History.Purchase")
data class Purchase2(
    val instanceId: String = generateInstanceId()
) : com.ralromex.core.nav.TvingRoute {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is Purchase2) return false
        if (instanceId != other.instanceId) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = instanceId.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "Purchase(instanceId=${instanceId})"
    }

    public companion object {
    }
}
