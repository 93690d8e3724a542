package unnamed

import android.database.ContentObserver
import android.os.Handler

/**
 * Follows the system auto-rotate setting for a [ScreenRotationManager2] while its activity is
 * started: a change of the setting stops any running orientation detection and syncs it with the
 * orientation the manager resolves. [kind] is the tag its owner passes (1 for the rotation
 * manager).
 */
class RotationSettingObserver(
    private val manager: ScreenRotationManager2,
    handler: Handler,
    val kind: Int,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        manager.syncLock(true)
    }
}
