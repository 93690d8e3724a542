/*
 * A tracking event for a product click whose equality, hash and text form cover all six fields, so
 * two clicks with the same product, promotion, type and prices count as one.
 */
package unnamed

class ClickEvent(
    val presentPrice: Int,
    val nextPrice: Int,
    val type: String,
    val promotion: String,
    val productName: String,
    val productId: String
) : TrackingEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClickEvent) {
            return false
        }
        return type == other.type && promotion == other.promotion && productName == other.productName &&
            productId == other.productId && presentPrice == other.presentPrice && nextPrice == other.nextPrice
    }

    /**
     * Starts from type and folds in each later field as result*31 + hash, using the same fields
     * equals compares, so equal clicks always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + promotion.hashCode()
        result = result * 31 + productName.hashCode()
        result = result * 31 + productId.hashCode()
        result = result * 31 + presentPrice.hashCode()
        result = result * 31 + nextPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "Click(type=$type, promotion=$promotion, productName=$productName, productId=$productId, " +
            "presentPrice=$presentPrice, nextPrice=$nextPrice)"
    }
}
