package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The intro's requests to its screen; UiEventHandler kind 16 asks it to refresh. */
class IntroEventSource {
    val events = MutableSharedFlow<Any>()
}
