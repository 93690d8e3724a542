/*
 * A serializable navigation event that carries a provisioning type and an optional band type
 * defaulting to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ProvisioningInfo internal constructor(
    val type: String,
    val bandType: String? = null,
) : NavigationEvent2 {
    override fun toString(): String {
        return "Provisioning(type=$type, bandType=$bandType)"
    }
}
