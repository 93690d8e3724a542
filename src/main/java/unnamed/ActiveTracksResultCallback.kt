/*
 * Clears the manager's in-flight flag, logs the status code when the request failed, and replays
 * any queued selection through applyActiveTracks.
 */
package unnamed

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog

/** The receiver's answer to setActiveMediaTracks; a selection that came in meanwhile is sent next. */
class ActiveTracksResultCallback(private val manager: GoogleCastManager) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        // Cleared whether or not the request succeeded, before any queued resend.
        manager.tracksRequestInFlight = false
        if (!result.status.isSuccess) TvingLog.d("Failed with status code:" + result.status.statusCode)
        if (manager.tracksRequestQueued) {
            manager.tracksRequestQueued = false
            // The saved force flag is read and reset before resending, so it applies to this one
            // request.
            val force = manager.forceTracksRequest
            manager.forceTracksRequest = false
            manager.applyActiveTracks(force)
        }
    }
}
