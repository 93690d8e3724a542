/*
 * Exposes the billing client's isReady as a property named ready.
 */
package unnamed

val BillingClient.ready: Boolean get() = isReady
