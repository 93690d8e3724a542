/*
 * Two nullable strings tagged with g6d, defaulting to empty and "N".
 */
package unnamed

data class BillingPackageIdTypeResponse(
    @g6d("charge_fixed_ids")
    private val chargeFixedIds: String? = "",
    @g6d("charge_fixed_yn")
    private val chargeFixedYn: String? = "N",
)
