/*
 * Receives a restore result code with its restore response.
 */
package com.ralromex.inappbilling.interfaces

import com.ralromex.inappbilling.data.PurchaseRestoreResponse

interface PurchaseRestoreCallBackListener {
    fun purchaseRestore(resultCode: Int, response: PurchaseRestoreResponse)
}
