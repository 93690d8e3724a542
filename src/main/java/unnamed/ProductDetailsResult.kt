package unnamed

import com.android.billingclient.api.BillingResult as BillingQueryResult

/**
 * Represents the result of querying product details.
 * Holds the billing result and the list of product details.
 *
 * Properties:
 * @property billingResult The result of the billing operation.
 * @property productDetailsList The list of product details (nullable).
 */
data class ProductDetailsResult(
    val billingResult: BillingQueryResult,
    val productDetailsList: List<com.android.billingclient.api.ProductDetails>?
)
