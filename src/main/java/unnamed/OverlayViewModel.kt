package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player overlay's view model (the live player fragment's and the web handler's): [state] says
 * whether the overlay shows; it starts hidden.
 */
class OverlayViewModel : ViewModel() {
    val state = MutableStateFlow<OverlayState>(HideOverlay(false))
}
