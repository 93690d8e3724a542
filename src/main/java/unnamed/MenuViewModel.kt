package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The download menu screen's view model: the menu events ([MenuEvent]) that the screen shows, in order. */
class MenuViewModel : ViewModel() {
    private val _events = MutableSharedFlow<MenuEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<MenuEvent> = _events

    suspend fun onEvent(event: MenuEvent) {
        _events.emit(event)
    }
}

/** Hands one menu event to the view model in its scope (ReceiverEventAdapter kind 15). */
class MenuEventBlock(
    private val event: MenuEvent,
    private val viewModel: MenuViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(event)
    }
}
