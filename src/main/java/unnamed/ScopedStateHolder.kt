package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Tving Talk panel's visibility on the player detail screen, held for the view model's [scope]:
 * shown as the app ([dataFlow]) or as the web page ([statusFlow]); the detail fragment collects both.
 */
class ScopedStateHolder(val scope: CoroutineScope) {
    val dataFlow = MutableStateFlow(false)
    val statusFlow = MutableStateFlow(false)
}
