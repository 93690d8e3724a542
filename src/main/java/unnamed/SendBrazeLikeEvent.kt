/*
 * A ModalEvent that carries a single program code string and is compared by value.
 */
package unnamed

data class SendBrazeLikeEvent(
    val programCode: String,
) : ModalEvent
