package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A screen's view model as the merged lambdas use it (MultiCaseSuspendLambda2 ids 23/25/26,
 * ViewUpdateCoroutine kind 7, DeferredAction7 kind 18): the messages the screen shows and the
 * navigation it asks the activity for, both collected while the screen is started.
 */
class ScreenViewModel : AppViewModel() {
    val messages = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** Reloads the web page the screen shows, if one is set up. */
    override fun reload() {
        stateFlow.value?.webView?.reload()
    }

    /** A screen event (a link to open...) goes to the activity as navigation. */
    fun onEvent(event: ScreenEvent) {
        navigation.tryEmit(event)
    }
}
