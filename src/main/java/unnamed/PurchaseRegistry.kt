package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The purchase tokens in flight; a token already here is not charged a second time. */
class PurchaseRegistry {
    @JvmField
    val tokens: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
}
