package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The point purchases being charged: [registry] holds their purchase tokens while each is handled (BillingWebBridge.launchPurchase adds one, DispatchAction kind 4 removes it when done). */
object PurchaseProcessor {
    @JvmField
    val registry = PurchaseRegistry()
}

/** The purchase tokens in flight; a token already here is not charged a second time. */
class PurchaseRegistry {
    @JvmField
    val tokens: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
}
