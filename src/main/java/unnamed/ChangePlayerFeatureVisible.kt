/*
 * A ShowGameStatusAction holding one SportsPlayerFeature; equality, hash and text all come from
 * that single field, so two instances with equal features compare equal and hash alike.
 */
package unnamed

class ChangePlayerFeatureVisible(
    public val playerStatus: SportsPlayerFeature
) : ShowGameStatusAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChangePlayerFeatureVisible) {
            return false
        }

        if (playerStatus != other.playerStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePlayerFeatureVisible(playerStatus=" + playerStatus + ")"
    }
}
