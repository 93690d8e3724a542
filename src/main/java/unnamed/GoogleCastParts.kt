// The parts of com.ralromex.core.cast.googlecast.GoogleCastManager: its events, its track and
// service-binding records, and the listeners and handler it registers with the cast framework.
package unnamed

import android.app.Service
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ralromex.core.cast.event.CastEvent
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.cast.service.CastContinuePlayService
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The content was loaded on (or re-attached to) the receiver. */
object LoadCompleted : CastEvent

/** The content's type is not cast. */
object LoadNotSupported : CastEvent

/** The receiver's subtitle or audio tracks, or their selection, changed. */
object TracksUpdated : CastEvent

/** Loading the content on the receiver failed. */
data class LoadFailed(val message: String?) : CastEvent

/** The cast session was ended from the app (endCastSession). */
object CastSessionEnded : CastEvent

/** The cast route's device changed; null when no device is connected any more. */
data class CastDeviceChanged(val device: Any?) : CastEvent

/** The cast manager's events; screens collect [events]. Sending never suspends: the oldest event is dropped when the buffer is full. */
class CastEventSink(replay: Int) {
    private val flow = MutableSharedFlow<CastEvent>(replay, 16, BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<CastEvent> = flow

    fun send(event: CastEvent) {
        flow.tryEmit(event)
    }

    fun emit(event: CastEvent) = send(event)
}

/** What a screen asks of the cast manager through its event bus. */
enum class CastSessionAction { CHECK_SESSION }

/** The cast manager's requests from the screens (a session check when the main screen comes back). */
class CastEventBus {
    val events = MutableSharedFlow<CastSessionAction>(0, 16, BufferOverflow.DROP_OLDEST)
}

/** A text track of the receiver's media: its language, subtype ("none", "cc" or "") and track id. */
data class TrackEntry(val language: String?, val subtype: String, val id: Long)

/** An audio track of the receiver's media, as the cast manager offers it for selection. */
data class CastAudioTrack(
    val id: String?,
    val language: String?,
    val label: String?,
    val accessibilityRole: String?,
    val isSelected: Boolean,
    val role: AudioRole?,
    /** The receiver marks the original audio with the "main" role. */
    val isOriginal: Boolean = false,
)

/** The state of the cast manager's binding to CastContinuePlayService; callbacks wait for the connection. */
class ServiceBinding {
    var context: Any? = null
    var callbacks: Any? = null
    var connection: Any? = null
    var service: Any? = null
    var isBound = false
}

/** Connection to CastContinuePlayService: hands the service to [binding] and runs the callbacks that waited for it. */
class ServiceConnectionImpl(private val binding: ServiceBinding, private val manager: GoogleCastManager) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val castService = (service as CastBinder).service
        binding.service = castService
        val pending = binding.callbacks as ArrayList<*>
        val actions = pending.toList()
        pending.clear()
        @Suppress("UNCHECKED_CAST")
        for (action in actions) (action as (CastContinuePlayService) -> Unit).invoke(castService)
        TvingLog.d("onServiceConnected")
    }

    override fun onServiceDisconnected(name: ComponentName) {
        (binding.service as CastContinuePlayService?)?.run {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        binding.service = null
        binding.isBound = false
        TvingLog.d("onServiceDisconnected")
    }
}

/** Posted once media of a running receiver session is re-attached: reads the receiver's tracks again. */
class CastManagerRunnable(private val manager: GoogleCastManager, val kind: Int) : Runnable {
    override fun run() {
        manager.restoreTracks()
    }
}

/** The cast manager's main-thread handler; message 1 retries sending the selected tracks. */
class CastMessageHandler(private val manager: GoogleCastManager, looper: Looper, val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            val force = manager.forceTracksRequest
            manager.forceTracksRequest = false
            manager.applyActiveTracks(force)
        }
    }
}

/** The receiver's answer to setActiveMediaTracks; a selection that came in meanwhile is sent next. */
class ActiveTracksResultCallback(private val manager: GoogleCastManager) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        manager.tracksRequestInFlight = false
        if (!result.status.isSuccess) TvingLog.d("Failed with status code:" + result.status.statusCode)
        if (manager.tracksRequestQueued) {
            manager.tracksRequestQueued = false
            val force = manager.forceTracksRequest
            manager.forceTracksRequest = false
            manager.applyActiveTracks(force)
        }
    }
}

/** Follows the cast sessions: a started or resumed session becomes the manager's, an ended one is dropped. */
class CastSessionStateListener(private val manager: GoogleCastManager) : SessionManagerListener<CastSession> {
    override fun onSessionStarted(session: CastSession, sessionId: String) = attach(session)
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = attach(session)

    override fun onSessionEnded(session: CastSession, error: Int) {
        TvingLog.d("<<<<<< onSessionEnded error=$error")
        manager.castSession = null
        manager.unbindContinuePlayService()
        ChromecastHolder.castConnected.value = false
    }

    override fun onSessionStarting(session: CastSession) = Unit
    override fun onSessionStartFailed(session: CastSession, error: Int) = TvingLog.d("<<<<<< onSessionStartFailed error=$error")
    override fun onSessionEnding(session: CastSession) = Unit
    override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
    override fun onSessionResumeFailed(session: CastSession, error: Int) = TvingLog.d("<<<<<< onSessionResumeFailed error=$error")
    override fun onSessionSuspended(session: CastSession, reason: Int) = Unit

    private fun attach(session: CastSession) {
        TvingLog.d("<<<<<< cast session attached")
        manager.castSession = session
        ChromecastHolder.castConnected.value = true
        manager.refreshProgressListener()
        manager.sessionCheckCallback?.invoke()
    }
}

/** Logs the cast state (no devices, not connected, connecting, connected). */
class CastStateChangeListener(val kind: Int) : CastStateListener {
    override fun onCastStateChanged(newState: Int) {
        TvingLog.d("<<<<<< onCastStateChanged: " + CastState.toString(newState))
    }
}

/** The receiver's media callbacks: a status update syncs the selected tracks, new metadata re-reads them. */
class CastMetadataState(private val manager: GoogleCastManager) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() = manager.syncTracksFromReceiver()

    override fun onMetadataUpdated() = manager.restoreTracks()
}

/** The cast player's item listener: an item the receiver moved to becomes the manager's current media. */
class CastPlayerStatus(private val manager: GoogleCastManager) {
    fun onMediaItemTransition(mediaId: String?) {
        TvingLog.d("<<<<<< CastPlayer.onMediaItemTransition mediaId=$mediaId")
        if (!mediaId.isNullOrEmpty()) manager.currentMediaCode = mediaId
    }
}

/** The cast player's track listener: new tracks on the receiver are read and the selection sent again. */
class CastSubtitleState(private val manager: GoogleCastManager, val kind: Int) {
    fun onTracksChanged() {
        manager.restoreTracks()
        manager.applyActiveTracks(false)
    }
}

/** Registers the cast manager's listeners again, for a session that came up after the manager. */
class LifecycleBinder(private val manager: GoogleCastManager, val kind: Int) : Runnable {
    override fun run() = manager.registerCastListeners()
}

/** Routes a cast session event to [callback]. */
class CastEventRouter {
    var callback: Runnable? = null

    fun route() {
        callback?.run()
    }
}

/** Where loading content on the receiver stands. */
enum class CastLoadState { LOADING, LOADED, FAILED }
