package unnamed

import android.media.MediaPlayer

/** The filler ad's media player, made with the holder, and the listener that its owner sets. */
class FillerPlayerHolder {
    @JvmField val player: MediaPlayer = MediaPlayer()
    @JvmField var listener: Any? = null
}
