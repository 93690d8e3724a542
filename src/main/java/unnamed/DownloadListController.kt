package unnamed

import com.ralromex.download.list.contract.DownloadListEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Takes the download list screen's events (EventDispatchReference kinds 6 and 7) and hands them on in order. */
class DownloadListController {
    private val _events = MutableSharedFlow<DownloadListEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<DownloadListEvent> = _events.asSharedFlow()

    fun onEvent(event: DownloadListEvent) {
        _events.tryEmit(event)
    }
}
