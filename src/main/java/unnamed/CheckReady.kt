/*
 * Reports whether the billing client is ready by reading its isReady property.
 */
package unnamed

fun BillingClient.checkReady(): Boolean = isReady
