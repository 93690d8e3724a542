package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// ---- The live menu's events (SuspendTaskLambda5 kind 24) ----


/** Posts events to a view model's screen, from outside a coroutine. */
class UiEventPoster(private val scope: kotlinx.coroutines.CoroutineScope, private val flow: MutableSharedFlow<Any?>) {
    fun post(event: Any?) {
        scope.launch { flow.emit(event) }
    }
}

/** The live menu screen's events (its uiEvents). */
fun LiveMenuViewModel.events(): UiEventPoster = UiEventPoster(viewModelScope, uiEvents)
