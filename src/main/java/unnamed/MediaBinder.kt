package unnamed

import android.os.Binder
import com.ralromex.player.ui.app.player.MediaNotificationService

/** What a client gets on binding to the media notification service: the service itself. */
class MediaBinder(val service: MediaNotificationService) : Binder()
