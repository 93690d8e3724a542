/*
 * Navigation event that carries one link URL. Equality and hashing depend only on linkUrl, so two
 * events with the same URL compare equal and collapse to one entry in hash-based collections.
 */
package unnamed

class NavigateByScheme4(@JvmField val linkUrl: String) : ScreenAction(), LabelSyncController.UIEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigateByScheme4) {
            return false
        }
        if (linkUrl != other.linkUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return linkUrl.hashCode()
    }

    override fun toString(): String {
        return StringBuilderHelper.concat("NavigateByScheme(linkUrl=", linkUrl, ")")
    }
}
