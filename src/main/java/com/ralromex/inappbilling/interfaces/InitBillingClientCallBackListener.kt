/*
 * Receives the billing connection result, response code and optional purchases.
 */
package com.ralromex.inappbilling.interfaces

import com.android.billingclient.api.Purchase

interface InitBillingClientCallBackListener {
    fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?)
}
