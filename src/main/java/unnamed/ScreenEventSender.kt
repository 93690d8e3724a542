package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Sends a navigation or screen event into its view model's navigation stream. */
class ScreenEventSender(private val target: MutableSharedFlow<Any?>) {
    fun navigate(event: Any?) {
        target.tryEmit(event)
    }
}
