package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

// The holders that WebViewportCoroutine's kinds read: the shared event stream, the paged loaders and
// their sources, the scroll controllers and the selection view models.

/** The app-wide event stream that kind 0 collects. */
object SharedEvents {
    val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
