package unnamed

/** The one-element list the compiled callers build. */
object SingletonLists {
    @JvmStatic fun <T> listOfOne(element: T): List<T> = java.util.Collections.singletonList(element)
}

/** The current thread's id. */
object ThreadIds {
    @JvmStatic fun current(): Long = Thread.currentThread().id
    @JvmStatic fun currentThreadId(): Long = Thread.currentThread().id
}

/** A chat message's push notification priority, by the value the server sends. */
enum class NotificationPriority(val value: String) { NORMAL("normal"), HIGH("high") }

/** Whether a group channel is hidden from the list, and whether a new message unhides it. */
enum class HiddenState { UNHIDDEN, HIDDEN_ALLOW_AUTO_UNHIDE, HIDDEN_PREVENT_AUTO_UNHIDE }

/** A unique marker object known by its name, as the coroutine internals' select states are. */
class NamedMarker(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}

/** Whether a text selection's handles have crossed: start after end, start before end, or at one place. */
enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** The Widevine licence server and the one header its requests carry. */
data class WidevineInfo(val licenseUrl: String, val headerKey: String, val headerValue: String)

/** A viewer's rating of a content item, strongest first. */
enum class ThumbsRating { TWO_THUMBS_UP, THUMBS_UP, THUMBS_DOWN }

/** The short-drama category the user picked: its tag index (-1 for none) and its filter tag. */
data class SelectedCategory(val index: Int, val filterTag: String)

/** A stream's time-shift window: its length in minutes, the current offset in seconds, and the HDR flags read with it. */
data class VideoFormat(val lengthMinutes: Int, val currentSeconds: Int, val isHdrFormat: Boolean, val isHdr: Boolean)

/** The kind of a chat user event, by the category number the server sends ("cat"). */
enum class UserEventCategory(val category: Int) { NONE(0), USER_UNBLOCK(20000), USER_BLOCK(20001) }

/** How a key's output is prefixed, as the key protos number it. */
enum class OutputPrefix { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

/** Tells a screen to show an error. */
data class ShowErrorEvent(val error: Throwable) : ScreenEvent

/** Throws the GeneralSecurityException a failed crypto check ends in. */
object CryptoFailures {
    @JvmStatic fun fail(message: String): Nothing = throw java.security.GeneralSecurityException(message)
}
