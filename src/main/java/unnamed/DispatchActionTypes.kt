package unnamed

import kotlinx.coroutines.flow.StateFlow

/** An owner of keyed elements (DispatchAction 14). */
interface ElementOwner

/** How [KeyedFactory.obtain] treats an element already kept under the key: DEFAULT reuses it, REPLACE keeps the new one. */
enum class ObtainPolicy { DEFAULT, REPLACE }

/** The element an owner gets for a key; [index] is its slot. */
data class ElementKey(val owner: ElementOwner, val index: Int)

/** Keeps one element per key (a url): the first one made for a key is handed out again. */
object KeyedFactory {
    private val elements = HashMap<String, Any?>()

    fun obtain(key: String, policy: ObtainPolicy, args: Array<Any?>, created: Any?): Any? = synchronized(elements) {
        if (policy == ObtainPolicy.DEFAULT && elements.containsKey(key)) {
            elements[key]
        } else {
            elements[key] = created
            created
        }
    }
}

/** A position and the duration it is measured in (DispatchAction 21 scales a fraction by the duration). */
data class ProgressInfo(val position: Float, val duration: Float)

/** The top route of a screen and its state; [ReadyState] once the route is shown (DispatchAction 25). */
class TopRouteHolder(val route: StateFlow<Any?>)

/** A route that is shown and ready. */
data object ReadyState

/** Whether the player is loading (DispatchAction's last case hands it to the view manager). */
data class LoadingPayload(val isLoading: Boolean)

/** The player view's loading event, with its [payload]. */
data class PlaybackLoadingEvent(val payload: LoadingPayload)

/** A picked content entry: [second] is its key and [first] its value (DispatchAction 20 makes a ContentSelection of it). */
data class ContentEntry(val second: Any?, private val value: Any?) {
    fun first(): Any? = value
}
