package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view-model base that ViewModelAction drives (kind 0 reload, kind 1 the My-screen event,
 * any other kind "data changed" to the shown web view): the web page it shows, the navigation it
 * asks for, and its own reload.
 */
abstract class AppViewModel : ViewModel() {
    /** Navigation and screen events the screen asks its host for, collected while it is started. */
    @JvmField val navigation = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    @JvmField val navigator = ScreenEventSender(navigation)

    /** The web view bundle the screen shows, null until the page is set up. */
    @JvmField val stateFlow = MutableStateFlow<WebViewBundle?>(null)

    abstract fun reload()
}
