/*
 * Popup event holding one message; equality and hash use only notiMessage, so two popups with the
 * same text compare equal.
 */
package unnamed

public class ShowForcedPopup(public val notiMessage: String) : BasePopup() {
    override fun toString() = "ShowForcedPopup(notiMessage=$notiMessage)"

    override fun hashCode(): Int {
        return notiMessage.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowForcedPopup) return false

        if (notiMessage != other.notiMessage) return false

        return true
    }
}
