/*
 * Carries a product's current and next price and its pay date for an alert.
 */
package unnamed

data class ShowDarkPatternAlertAction(
    val currentPrice: Int,
    val nextPrice: Int,
    val productName: String,
    val productId: String,
    val payDate: String,
)
