package unnamed

/**
 * The web bridge's payment dependencies: [bridge] shows the billing errors (its target is the
 * screen's dialog presenter) and [repository] makes the charge.
 */
class PaymentModule(@JvmField val bridge: BillingWebBridge, @JvmField val repository: ChargePointRepository)
