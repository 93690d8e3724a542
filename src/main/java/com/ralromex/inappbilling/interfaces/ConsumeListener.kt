/*
 * Receives a consume result, response code and possibly null token.
 */
package com.ralromex.inappbilling.interfaces

interface ConsumeListener {
    fun onConsumed(resultCode: Int, responseCode: Int, purchaseToken: String?)
}
