package com.ralromex.inappbilling.data

import unnamed.Aliases

/**
 * The response list is nullable, so callers must handle both a null and an empty list.
 */
class CallbackPurchaseInfoResponse(
    @Aliases("response")
    var response: List<GoogleInAppOriginalJsonInfo>?
)
