package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The route on top of the main screen's navigation; a tab's screen acts only while its route is on top. */
class LifecycleOwnerHolder {
    val topRoute = MutableStateFlow<Any?>(null)

    /** The same route, read-only, as the main screen's content reads it. */
    val currentRoute: StateFlow<Any?> get() = topRoute
}
