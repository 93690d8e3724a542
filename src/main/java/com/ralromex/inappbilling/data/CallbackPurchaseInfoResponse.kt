/*
 * Wraps the JSON "response" list of purchase records; the list itself may be null or absent.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

class CallbackPurchaseInfoResponse(
    @Aliases("response")
    var response: List<GoogleInAppOriginalJsonInfo>?
)
