package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * Picture-in-picture checks for the player screen's activity (built per fragment, DependencyProvider
 * case 11): whether the device supports PiP, whether the app may use it, and whether it can be
 * entered now.
 */
class PipManager(
    private val activity: FragmentActivity,
    private val player: BasePlayerController,
    private val screenStateProvider: ScreenStateProvider,
    private val flowProvider: FlowProvider?,
) {
    fun isPipSupported(): Boolean =
        activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** The user's per-app PiP switch (Settings > Apps > Picture-in-picture). */
    fun hasPipPermission(): Boolean {
        val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= 29) {
            manager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
        } else {
            @Suppress("DEPRECATION")
            manager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** PiP can be entered while the activity is started and not already in PiP. */
    fun canEnterPip(): Boolean =
        !activity.isInPictureInPictureMode && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
