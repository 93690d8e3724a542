/*
 * Serializable tab with a more-URL and a fresh instance id by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Tab(
    val moreUrl: String,
    val instanceId: String = newInstanceId(),
)
