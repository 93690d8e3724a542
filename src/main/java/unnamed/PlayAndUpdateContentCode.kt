/*
 * A ShowGameStatusAction that carries a content code, with value equality: two instances are equal
 * and hash alike exactly when their contentCode strings match.
 */
package unnamed

class PlayAndUpdateContentCode(
    val contentCode: String
) : ShowGameStatusAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayAndUpdateContentCode) return false

        if (contentCode != other.contentCode) return false

        return true
    }

    override fun hashCode(): Int {
        return contentCode.hashCode()
    }

    override fun toString(): String {
        return "PlayAndUpdateContentCode(contentCode=$contentCode)"
    }
}
