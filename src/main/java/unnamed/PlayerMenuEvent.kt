// The events, effects and log of the player's content menu.
package unnamed

interface PlayerMenuEvent

/** Opens the menu for a source (an episode or the default one). */
data class MenuStartEvent(val source: Any, val autoPlay: Boolean) : PlayerMenuEvent
object MenuDismissEvent : PlayerMenuEvent
object MenuBackEvent : PlayerMenuEvent
object MenuEditEvent : PlayerMenuEvent
object MenuCancelEditEvent : PlayerMenuEvent
object MenuResetEvent : PlayerMenuEvent
object MenuReloadEvent : PlayerMenuEvent
object MenuConfirmEvent : PlayerMenuEvent
object MenuCloseEvent : PlayerMenuEvent
object MenuRefreshEvent : PlayerMenuEvent
/** The item is a content or an episode. */
data class MenuItemClickEvent(val item: Any) : PlayerMenuEvent
data class MenuItemLongClickEvent(val item: Any) : PlayerMenuEvent
data class MenuMoreEvent(val item: Any) : PlayerMenuEvent
data class MenuContentEvent(val item: Any) : PlayerMenuEvent
data class MenuDetailEvent(val item: Any) : PlayerMenuEvent
data class MenuActionEvent(val menu: Any, val action: Any) : PlayerMenuEvent

object MenuCloseEffect
data class PlayContentEffect(val item: Any)
data class SelectContentEffect(val item: Any)
data class ShowMenuEffect(val mediaCode: String, val showAll: Boolean)
data class ShowEpisodeMenuEffect(val episodeId: String, val programId: String, val autoPlay: Boolean)
data class OpenEpisodeEffect(val episodeId: String)

/** Logged when the menu starts loading. */
object MenuLoadLog
