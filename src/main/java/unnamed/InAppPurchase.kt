/*
 * Holds one in-app purchase event: its name, amount and currency.
 */
package unnamed

import java.util.Currency

data class InAppPurchase(
    val eventName: String,
    val amount: Double,
    val currency: Currency
)
