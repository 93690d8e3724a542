/*
 * A serializable item whose instanceId defaults to newInstanceId() when none is given.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Wish(
    val instanceId: String = newInstanceId(),
) : InstanceIdProvider {
}
