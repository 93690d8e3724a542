/*
 * Error dialog event carrying the player's NotAllowedToChildren error.
 */
package unnamed

import com.ralromex.player.core.domain.player.PlayerError

data class ShowVerificationDialog(val error: PlayerError.NotAllowedToChildren): ErrorDialogEvent
