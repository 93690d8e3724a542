package unnamed

/** The key at the top of the current back stack, as the screens observe it. */
class RouteTracker {
    @JvmField val flow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
}
