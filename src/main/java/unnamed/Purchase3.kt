/*
 * Click event holding a purchase link; toString labels it Purchase.
 */
package unnamed

data class Purchase3(
    val linkUrl: String
) : PlayerClickEvent {
    override fun toString(): String = "Purchase(linkUrl=$linkUrl)"
}
