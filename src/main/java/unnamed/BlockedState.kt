/*
 * Wraps a not-allowed-to-children player error as an AuthGateAction3 value.
 */
package unnamed

import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren

data class BlockedState(val error: NotAllowedToChildren) : AuthGateAction3 {
    override fun toString(): String = "Blocked(error=$error)"
}
