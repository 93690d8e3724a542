package unnamed

class OldPurchaseDetails {
    var purchaseToken: String? = null
    var replacementMode = 0
}
