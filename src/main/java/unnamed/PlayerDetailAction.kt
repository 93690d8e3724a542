/*
 * Lists the actions the player reports to its detail host, each a nested PlayerDetailAction that
 * is also a PlayerAction. The data objects are bare signals. The data classes carry one value: a
 * flag, a media code, a quality or content string, a game status, a log string or an auth gate.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.sports.common.model.GameStatusViewInfo

/** What the player reports to its detail host (PlayerDetailFragment.onPlayerAction). */
interface PlayerDetailAction : PlayerAction {
    data class FullPlayModeChanged(val isFullPlayMode: Boolean) : PlayerDetailAction
    data object PlayerAreaChanged : PlayerDetailAction
    data object MinimizeClicked : PlayerDetailAction
    /**
     * Data classes compare by value, so two QualitySelected with the same string are equal. The
     * data objects are singletons.
     */
    data class QualitySelected(val value: String) : PlayerDetailAction
    data object PlayerAreaHidden : PlayerDetailAction
    data object PlayerAreaShown : PlayerDetailAction
    data object LauncherRequested : PlayerDetailAction
    data object ShareClicked : PlayerDetailAction
    data object SettingClicked : PlayerDetailAction
    data object CastClicked : PlayerDetailAction
    data class SportsContentSelected(val mediaCode: String) : PlayerDetailAction
    data class GameStatusChanged(val gameStatusViewInfo: GameStatusViewInfo) : PlayerDetailAction
    /**
     * Pairs with GameStatusChanged and carries no status.
     */
    data object GameStatusCleared : PlayerDetailAction
    data class ContentSelected(val value: String) : PlayerDetailAction
    data object CloseClicked : PlayerDetailAction
    data class LogRequested(val value: String) : PlayerDetailAction
    data class TvingTalkClicked(val authGate: AuthGate) : PlayerDetailAction
}
