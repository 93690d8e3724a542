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
