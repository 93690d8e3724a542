/*
 * A player action carrying one PlayerState; equality and hash depend only on that state, so
 * actions with equal states are interchangeable.
 */
package unnamed

data class UpdatePlayerStateAction(val playerState: PlayerState) : PlayerAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePlayerStateAction) return false

        if (playerState != other.playerState) return false

        return true
    }

    override fun hashCode(): Int {
        return playerState.hashCode()
    }

    override fun toString(): String {
        return "UpdatePlayerState(playerState=$playerState)"
    }
}
