/*
 * The paid plan banner's links, badges and withdrawal texts, with a typed product type.
 */
package unnamed

data class PocketPlanBanner(
    val bookmarkUrl: String,
    val downloadUrl: String,
    val cancelUrl: String,
    val productType: ProductType,
    val badgeUrl1: String,
    val badgeUrl2: String,
    val exWithdrawUrl: String,
    val exWithdrawMsg: String,
)
