package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The blocked-region login guide's view model (built by the DI, SwitchingProvider id 71). It turns
 * the screen's events into launch commands for [BlockedRegionHolder]: the login button opens the
 * browser, and a sign-in (seen when the user comes back) starts the app again.
 */
class BlockedRegionEventSink(private val authStateManager: AuthStateManager) : ViewModel() {
    /** The commands the fragment carries out; UiEventHandler kind 2 emits into it. */
    val commands = MutableSharedFlow<LaunchCommand>()
    val events: SharedFlow<LaunchCommand> = commands

    init {
        // A change to signed in (not the state at start) asks for the app to be opened again.
        viewModelScope.launch {
            authStateManager.signedInFlow.drop(1).filter { it }.collect(UiEventHandler(this@BlockedRegionEventSink, 2))
        }
    }

    fun onEvent(event: BlockedRegionLoginGuideEvent) {
        when (event) {
            BlockedRegionLoginGuideEvent.LoginClick -> viewModelScope.launch { commands.emit(OpenBrowserCommand) }
        }
    }

    /** Reads the stored login again, as after coming back from the browser. */
    fun refreshSignedInState() = authStateManager.refreshSignedInState()
}
