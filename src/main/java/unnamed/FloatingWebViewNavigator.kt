package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Opens a content in the floating web view: each request goes out on [requests] for the screen
 * that hosts the web view, which runs its callbacks.
 */
class FloatingWebViewNavigator {
    /** What the floating web view loads first, when its host sets one; a failure is only logged. */
    var loader: Loader2? = null

    val requests = MutableSharedFlow<FloatingWebRequest>(extraBufferCapacity = 1)

    suspend fun open(id: String, onDone: suspend () -> Unit, onFailure: suspend () -> Unit) =
        requests.emit(FloatingWebRequest(id, false, onDone, onFailure))

    /** Asks the user first: [onConfirm] runs when they agree, [onDone] when the page reports back. */
    suspend fun openWithConfirm(id: String, onConfirm: () -> Unit, onDone: suspend () -> Unit) =
        requests.emit(FloatingWebRequest(id, true, { onConfirm(); onDone() }, {}))

    suspend fun openAlternate(id: String, onDone: suspend () -> Unit, onFailure: suspend () -> Unit) =
        requests.emit(FloatingWebRequest(id, false, onDone, onFailure))
}
