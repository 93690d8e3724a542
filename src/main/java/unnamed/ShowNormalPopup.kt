/*
 * Carries the message for a normal popup; equality and hashing depend on notiMessage alone and
 * never consult BasePopup, so two popups with the same text count as the same key.
 */
package unnamed

/**
 * 일반팝업을 호출한다.
 * @property notiMessage 노출되는 메시지
 */
class ShowNormalPopup(val notiMessage: String) : BasePopup() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowNormalPopup) return false

        if (notiMessage != other.notiMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return notiMessage.hashCode()
    }

    override fun toString(): String {
        return "ShowNormalPopup(notiMessage=$notiMessage)"
    }
}
