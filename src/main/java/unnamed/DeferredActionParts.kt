package unnamed

/** An option of a selectable list (DeferredAction kind 4). */
interface SelectableOption

/** [option] was picked ([selected]) or unpicked. */
data class SelectionEvent(val option: SelectableOption, val selected: Boolean)

/** A link into the app; [url] may be missing (DeferredAction kind 8). */
class DeepLink(val url: String?)

/** Asks the screen to open [url]. */
data class OpenDeepLink(val url: String)

/** Asks to switch the item [id] on ([enabled]) or off (DeferredAction kind 11). */
data class ToggleRequest(val id: String?, val enabled: Boolean)

/** The item a player holds (DeferredAction kind 9 checks whether one is loaded). */
interface PlaybackItem

/** A close that asks first: the second call performs it (DeferredAction kind 10). */
fun interface CloseRequest {
    fun perform()
}
