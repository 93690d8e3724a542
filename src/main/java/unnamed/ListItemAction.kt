// What a content list's items and header ask their view model, the list's logs and its error state.
package unnamed

interface ListItemAction
data class AddItemAction(val item: Any?) : ListItemAction
object ScrollTopAction : ListItemAction
object ScrollBottomAction : ListItemAction
data class FavoriteAction(val isFavorite: Boolean) : ListItemAction
object OpenDetailAction : ListItemAction
object OpenPlayerAction : ListItemAction
data class SelectAction(@JvmField val value: Any?) : ListItemAction
object DownloadAction : ListItemAction

data class FavoriteLog(val active: Boolean, val content: Any, val screenInfo: Any?)
data class ShareLog(val content: Any, val screenInfo: Any?)
data class SelectLog(val value: Any?, val content: Any, val screenInfo: Any?)
data class OpenLog(val content: Any, val screenInfo: Any?)
data class DownloadContentLog(val content: Any, val screenInfo: Any?)

/** The list's load state when nothing is loaded. */
object EmptyLoadState

/** What the list asks its screen to scroll to. */
object ScrollToTop
object ScrollToBottom

/** The list's error: one the error mapper knows, or the raw failure. */
interface ListErrorState
data class MappedError(val error: Any) : ListErrorState
data class RawError(val error: Throwable) : ListErrorState
