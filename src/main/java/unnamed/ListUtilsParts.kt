// Types that ListUtils' helpers take: the image events a screen sends (sendEvent), the commands they
// become, and the list entries that filterValidItems keeps.
package unnamed

/** Show the still cut [value]. */
data class StillEvent(val value: Any?) : UiEvent

/** Crop the image to [value]. */
data class CropEvent(val value: Any?) : UiEvent

/** Undo the crop of [value]. */
data class UncropEvent(val value: Any?) : UiEvent

/** No image event: nothing is sent. */
object NoneEvent : UiEvent {
    @JvmStatic val instance get() = NoneEvent
}

data class StillCommand(val value: Any?)

data class CropCommand(val value: Any?)

data class UncropCommand(val value: Any?)

/** Takes the commands that the image events become. */
interface CommandSink {
    suspend fun send(command: Any)
}

/** An entry of a list screen's items. */
interface ListEntry {
    /** The key the entry is found by (ActivityUtils.findEntry); an entry without one has none. */
    fun key(): Any? = null
}

object ListEntries {
    /** The shared entry that stands for "no entry"; filterValidItems drops it. */
    @JvmField val empty: ListEntry = object : ListEntry {}
}
