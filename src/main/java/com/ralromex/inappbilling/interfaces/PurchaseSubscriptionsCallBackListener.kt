/*
 * Receives a subscription query result code with its response object.
 */
package com.ralromex.inappbilling.interfaces

import com.ralromex.inappbilling.data.PurchaseSubscriptionsResponse

interface PurchaseSubscriptionsCallBackListener {
    fun purchaseSubscriptions(resultCode: Int, response: PurchaseSubscriptionsResponse)
}
