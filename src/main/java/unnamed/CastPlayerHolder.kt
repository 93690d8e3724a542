package unnamed

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

// The cast manager's player: a queue of media items played on the receiver of the current cast
// session through its RemoteMediaClient.

/** The cast player of a CastContext, with its listeners. */
class CastPlayerHolder(castContext: CastContext, converter: CastItemConverter) {
    val controller = CastPlayerController()
    val player = CastQueuePlayer(castContext, converter, controller)

    fun addListener(listener: CastPlayerStatus) {
        player.listeners.add(listener)
    }

    fun prepare() = player.prepare()

    fun play() = player.play()
}
