package unnamed

import android.database.ContentObserver
import android.os.Handler

/**
 * Follows a system setting for its owner while the owner's activity is started; [kind] names the
 * owner: 0 the brightness manager ([ControllerHelper]), 1 the rotation manager
 * ([ScreenRotationManager2]), 2 the volume manager ([VolumeManager]).
 */
class RotationSettingObserver(
    private val manager: Any,
    handler: Handler,
    val kind: Int,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        when (kind) {
            // The system brightness changed: unless a level was set by hand, the window follows
            // the system value again and the brightness flow shows it.
            0 -> {
                val brightness = manager as ControllerHelper
                if (!brightness.manualOverride) brightness.restoreToSystemBrightness2()
            }
            // A change of the auto-rotate setting stops any running orientation detection and
            // syncs it with the orientation the manager resolves.
            1 -> (manager as ScreenRotationManager2).syncLock(true)
            // A system setting changed (the volume among them): the volume flow reads the music
            // stream's volume again.
            else -> {
                val volume = manager as VolumeManager
                volume.currentVolume.value = volume.audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
            }
        }
    }
}
