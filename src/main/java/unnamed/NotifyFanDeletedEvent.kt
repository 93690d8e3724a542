/*
 * Data event holding a movie code; toString labels it NotifyFanDeleted.
 */
package unnamed

data class NotifyFanDeletedEvent(val movieCode: String) : BrazeEvent2 {
    override fun toString(): String = "NotifyFanDeleted(movieCode=$movieCode)"
}
