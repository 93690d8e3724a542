package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Events that others send to the download player: a close request ends the player. */
class DownloadBusEvents {
    val source = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    fun send(event: Any?): Boolean = source.tryEmit(event)
}
