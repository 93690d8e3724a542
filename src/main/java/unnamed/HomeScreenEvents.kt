// The events and effects of the home, genre and tab screens' view models.
package unnamed

interface HomeEvent
object HomeRefreshEvent : HomeEvent
object HomeLoadEvent : HomeEvent
data class HomeItemClickEvent(val item: Any) : HomeEvent
/** Opens the home menu; the main screen's action collector takes it too. */
object HomeMenuEvent : HomeEvent, ActionEvent
object HomeBackEvent : HomeEvent
class HomeOpenMenuEffect
object HomeCloseEffect

interface GenreEvent
object GenreRefreshEvent : GenreEvent
object GenreLoadEvent : GenreEvent
data class GenreFilterEvent(val filter: Any?) : GenreEvent
data class GenreItemClickEvent(val item: Any) : GenreEvent
object GenreShowSheetEvent : GenreEvent
object GenreHideSheetEvent : GenreEvent
object GenreSheetBackEvent : GenreEvent
object GenreRetryEvent : GenreEvent
data class GenreContentClickEvent(val contentId: String) : GenreEvent
data class GenreChannelClickEvent(val channelId: String) : GenreEvent
data class GenreProgramClickEvent(val programId: String) : GenreEvent
data class GenreSearchEvent(val keyword: String) : GenreEvent
data class GenreLinkEvent(val url: String) : GenreEvent
object GenreMenuEvent : GenreEvent
object GenreCloseEffect
data class GenreOpenLinkEffect(val url: String)
class GenreOpenMenuEffect

object TabRefreshEvent : TabEvent(0)
object TabLoadEvent : TabEvent(0)
data class TabSelectEvent(val tab: Any?) : TabEvent(0)
data class TabItemClickEvent(val item: Any) : TabEvent(0)
object TabToggleEvent : TabEvent(0)
object TabRetryEvent : TabEvent(0)
object TabMenuEvent : TabEvent(0)
class TabOpenMenuEffect
