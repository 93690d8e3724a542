package unnamed

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers that the app's classes are given: main thread, I/O and computation. */
open class DispatcherProvider @Inject constructor() {
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val default: CoroutineDispatcher get() = Dispatchers.Default

    companion object {
        /** The dispatcher for background work that no screen waits on. */
        @JvmStatic fun background(): CoroutineDispatcher = Dispatchers.Default

        /** The dispatcher for blocking I/O, such as API calls. */
        @JvmStatic fun io(): CoroutineDispatcher = Dispatchers.IO
    }
}
