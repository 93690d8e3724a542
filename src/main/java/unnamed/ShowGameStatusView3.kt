/*
 * Action that carries game status view data; two actions are equal exactly when that data is
 * equal.
 */
package unnamed

import com.ralromex.sports.common.model.GameStatusViewInfo

internal class ShowGameStatusView3(
    val gameStatusViewInfo: GameStatusViewInfo
) : ShowGameStatusAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowGameStatusView3) return false

        if (gameStatusViewInfo != other.gameStatusViewInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return gameStatusViewInfo.hashCode()
    }

    override fun toString(): String {
        // Prints ShowGameStatusView, without the trailing 3, as the name.
        return "ShowGameStatusView(gameStatusViewInfo=$gameStatusViewInfo)"
    }
}
