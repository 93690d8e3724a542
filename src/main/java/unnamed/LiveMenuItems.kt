package unnamed

/** An entry of the live menu (a banner or a link): its id, texts, image, link and type. */
data class LiveMenuItem(
    val menuId: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val type: String,
)

/** The screen event that a live menu entry was clicked; SuspendTaskLambda5 kind 21 sends it before the entry itself. */
data object LiveMenuItemClick

/** The clicked live menu entry, as the screen's event handler receives it. */
data class LiveMenuItemSelected(
    val menuId: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val type: String,
)

/** The keys of the requests that still wait for their answer. */
class PendingRequestStore {
    val pendingKeys: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun register(key: String) {
        pendingKeys.add(key)
    }
}

/** Tracks the requests in flight: an answered request's key leaves [store] (SuspendTaskLambda5 kind 10). */
class RequestTracker(val store: PendingRequestStore)
