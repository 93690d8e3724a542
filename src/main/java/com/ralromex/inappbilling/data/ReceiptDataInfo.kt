/*
 * Wraps a nullable purchase list so Gson writes it under "response".
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

class ReceiptDataInfo(
    purchases: List<GoogleInAppOriginalJsonInfo>?
) {
    @Aliases("response")
    var response: List<GoogleInAppOriginalJsonInfo>? = purchases
}
