package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's download manager as screens, view models and the download service reach it. */
interface DownloadManagerListener {
    val events: SharedFlow<DownloadEvent>
    val downloadEvents: Flow<DownloadEvent> get() = events
    val downloadStateChanges: Flow<DownloadEvent> get() = events
    val statusUpdates: Flow<DownloadStatusUpdate>
    val pausedStateFlow: StateFlow<Boolean>

    fun onUserChanged()

    fun notifyScreenForeground()

    fun notifySystemTimeout()

    /** The download notification's buttons: pause, resume and cancel the downloads in progress. */
    fun requestPauseForegroundDownloads()

    fun requestResumeForegroundDownloads()

    fun requestCancelForegroundDownloads(removeData: Boolean)

    /** The media downloading now, if any. */
    fun getDownload(): Media2?

    /** Removes one media's download and its data. */
    fun remove(downloadCode: String, mediaType: String, obtainKeys: Boolean, isExpired: Boolean)
}
