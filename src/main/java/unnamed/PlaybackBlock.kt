package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.player.core.domain.player.PlayerError
import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren

/** What keeps a short-drama episode from playing, in the order the view model checks it. */
sealed interface PlaybackBlock

/** The episode is not allowed to children (a child profile). */
data class ChildRestrictedBlock(val error: NotAllowedToChildren) : PlaybackBlock

/** The gate asks for a step (log-in, pass, adult check) before playing. */
data class AuthGateBlock(val action: AuthGateAction) : PlaybackBlock

/** The episode came with another player error. */
data class ErrorBlock(val error: PlayerError?) : PlaybackBlock

/** Nothing blocks playing. */
data object NoBlock : PlaybackBlock
