/*
 * Sealed set of purchase events whose companion copies each event's fields into a parameter map
 * under fixed keys. ClickEvent and SuccessDialogShow share prodname, prodid and the two price
 * keys. NullItem and ShowState add nothing.
 */
package unnamed

import java.util.LinkedHashMap

sealed class PurchaseItem : BaseEvent() {
    companion object {
        fun putFields(baseParams: LinkedHashMap<String, Any?>, purchaseItem: PurchaseItem) {
            when (purchaseItem) {
                NullItem -> {
                    //no op
                }
                is ClickEvent -> {
                    // Existing keys in baseParams are overwritten, and null values are stored as
                    // null.
                    baseParams["type"] = purchaseItem.type
                    baseParams["promotion"] = purchaseItem.promotion
                    baseParams["prodname"] = purchaseItem.productName
                    baseParams["prodid"] = purchaseItem.productId
                    baseParams["present_price"] = purchaseItem.presentPrice
                    baseParams["next_price"] = purchaseItem.nextPrice
                }
                is SuccessDialogShow -> {
                    baseParams["prodname"] = purchaseItem.productName
                    baseParams["prodid"] = purchaseItem.productId
                    baseParams["present_price"] = purchaseItem.presentPrice
                    baseParams["next_price"] = purchaseItem.nextPrice
                    baseParams["next_purchase_date"] = purchaseItem.nextPurchaseDate
                }
                is ShowState -> {
                    //no op
                }
                else -> {
                    // Any other subtype reaches fail(), so a new subtype needs its own branch
                    // here.
                    fail()
                }
            }
        }
    }
}
