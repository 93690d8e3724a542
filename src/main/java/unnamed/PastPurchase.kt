/*
 * A serializable purchase record holding only an instance ID, generated when not given.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PastPurchase(
    override val instanceId: String = generateInstanceId(),
) : PurchaseRecord
