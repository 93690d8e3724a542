/*
 * Groups an optional playback looper, audio processor and key-status listener.
 */
package unnamed

import android.os.Looper

data class Components(
    val playbackLooper: Looper?,
    val audioProcessor: androidx.media3.common.audio.AudioProcessor?,
    val onDrmKeyStatusChange: DrmKeyStatusListener?,
)
