/*
 * Holds a subscription update's kind and flags plus mutable replacement settings.
 */
package unnamed

class SubscriptionUpdateParams(val kind: Int, val flags: Int) {
    var oldPurchaseToken: String? = null
    var replacementMode = 0
    var useDefaults = false
}
