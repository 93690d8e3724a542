// The live menu's intents (beside LiveMenuIntents.kt) and the actions of its content list.
package unnamed

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

object BackClickIntent : BookmarkAction
object CloseClickIntent : BookmarkAction
object LoginClickIntent : BookmarkAction
object RetryIntent : BookmarkAction
object ReselectIntent : BookmarkAction
object RefreshItemsIntent : BookmarkAction
object ResetIntent : BookmarkAction
object TvMenuLogIntent : BookmarkAction
object ClosePlayerIntent : BookmarkAction
object ScheduleClickIntent : BookmarkAction

data class ScreenSwitchIntent(val genreCode: String, val genreName: String) : BookmarkAction
data class AuthGateIntent(val action: Any?) : BookmarkAction
data class PlayContentIntent(val params: Any?) : BookmarkAction
data class SpeedIntent(val time: Long) : BookmarkAction
data class WishIntent(val index: Int) : BookmarkAction
data class QualityIntent(val enabled: Boolean) : BookmarkAction
data class ProgressIntent(val enabled: Boolean) : BookmarkAction
data class TabIntent(val index: Int) : BookmarkAction
data class MenuSelectIntent(val menu: ProvisioningMenu.LiveTopGnbMenu) : BookmarkAction
data class BookmarkToggleIntent(val channelId: String, val channelName: String, val isBookmarked: Boolean) : BookmarkAction
data class SectionIntent(val sectionKey: String?) : BookmarkAction
/** An analytics event the view model tracks as it is. */
data class LogIntent(val event: Any) : BookmarkAction
data class ChannelSelectIntent(val channelId: String, val channelName: String, val link: String) : BookmarkAction
data class ContentIntent(val action: LiveContentAction) : BookmarkAction
data class PlayerStateIntent(val playerState: Any?) : BookmarkAction
data class VisibilityIntent(val visible: Boolean) : BookmarkAction
data class PathIntent(val channelId: String, val watchTime: Long) : BookmarkAction

/** What the live menu's content list reports. */
interface LiveContentAction
data class CategoryClicked(val code: String) : LiveContentAction
object ItemsRefreshRequested : LiveContentAction
data class ChannelClicked(val channelId: String, val programCode: String) : LiveContentAction
object SelectionCleared : LiveContentAction
data class ActionRequested(val payload: Any?) : LiveContentAction
data class PlayRequested(val channelId: String, val channelName: String, val link: String) : LiveContentAction
object MoreClicked : LiveContentAction
object ExploreClicked : LiveContentAction
data class ReloadRequested(val force: Boolean) : LiveContentAction
data class ItemsImpressed(val items: List<Any>, val logValues: Any?) : LiveContentAction
object BookmarkClicked : LiveContentAction { val INSTANCE get() = this }
data class ChannelInfoClicked(
    val channelId: String,
    val channelName: String,
    val programId: String,
    val programName: String,
    val isLive: Boolean,
    val isFree: Boolean,
) : LiveContentAction
