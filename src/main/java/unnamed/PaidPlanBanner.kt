package unnamed

/**
 * Paid plan banner information.
 *
 * @property mobileUrl Mobile URL
 * @property text Display text
 * @property pcUrl PC URL
 * @property type Product type
 * @property url URL
 * @property prodId Product ID
 * @property linkName Link name
 * @property webViewTitle WebView title
 */
data class PaidPlanBanner(
    val mobileUrl: String,
    val text: String,
    val pcUrl: String,
    val type: ProductType,
    val url: String,
    val prodId: String,
    val linkName: String,
    val webViewTitle: String
)
