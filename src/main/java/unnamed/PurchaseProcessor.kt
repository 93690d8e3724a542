package unnamed

/** The point purchases being charged: [registry] holds their purchase tokens while each is handled (BillingWebBridge.launchPurchase adds one, DispatchAction kind 4 removes it when done). */
object PurchaseProcessor {
    @JvmField
    val registry = PurchaseRegistry()
}
