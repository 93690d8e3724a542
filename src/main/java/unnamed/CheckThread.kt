package unnamed

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** media3's check that the engine is used on its application thread. */
fun ExoPlayer.checkThread() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
}
