/*
 * Receives one-time purchase update codes and an optional purchase list.
 */
package com.ralromex.inappbilling.interfaces

import com.android.billingclient.api.Purchase

interface OneTimePurchaseUpdateListener {
    fun onPurchaseUpdated(resultCode: Int, responseCode: Int, purchases: List<Purchase>?)
}
