// coreC: the app-wide event stream: bookmark and session changes that view models post and observe.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class AppEventBus {
    companion object {
        @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    }
}
