package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

/** The player's volume indicator (ComposeLambda4's last kind). */
object VolumeComposables {
    /** The current volume as a share of the maximum the volume manager reports. */
    @JvmStatic
    fun VolumeIndicator(volumeManager: VolumeManager, modifier: Modifier, composer: Composer, changed: Int) = restartGroup(-1101526004, composer, changed) {
        val current = (volumeManager.currentVolume as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value as? Number
        val max = (volumeManager.maxVolume as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value as? Number
        val progress = if (current == null || max == null || max.toFloat() <= 0f) 0f else current.toFloat() / max.toFloat()
        LinearProgressIndicator(progress = { progress }, modifier = modifier)
    }
}
