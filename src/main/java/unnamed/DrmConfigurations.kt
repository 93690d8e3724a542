package unnamed

import androidx.media3.common.MediaItem

/** The download side's Widevine settings, added before the license request header is set. */
object DrmConfigurations {
    /** A download's tracks may carry their own keys, so the license session serves several keys at once. */
    fun configure(builder: MediaItem.DrmConfiguration.Builder): MediaItem.DrmConfiguration.Builder =
        builder.setMultiSession(true)
}
