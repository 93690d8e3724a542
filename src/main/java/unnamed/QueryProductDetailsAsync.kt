/*
 * Lets callers pass the wrapper params by unwrapping them into the billing client's own query.
 */
package unnamed

fun BillingClient.queryProductDetailsAsync(params: QueryProductDetailsParams, listener: DeferredListener) =
    queryProductDetailsAsync(params.params, listener)
