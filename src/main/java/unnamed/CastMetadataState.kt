package unnamed

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.ralromex.core.cast.googlecast.GoogleCastManager

/** The receiver's media callbacks: a status update syncs the selected tracks, new metadata re-reads them. */
class CastMetadataState(private val manager: GoogleCastManager) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() = manager.syncTracksFromReceiver()

    override fun onMetadataUpdated() = manager.restoreTracks()
}
