/*
 * Immutable value of two prices plus the action, promotion and product fields.
 */
package unnamed

data class AgreeDarkPatternEvent(
    val currentPrice: Int,
    val nextPrice: Int,
    val action: String,
    val promotion: String,
    val productName: String,
    val productId: String,
)
